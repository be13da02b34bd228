// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework), which no registry serves: the options as a single-choice dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class OptionPicker {
    private final Activity activity;
    private final String[] options;
    private int selectedIndex;
    private int offset;
    private int textSize;
    private int textColor;
    private int lineColor;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * Offset, text size, text colour and line colour are only stored, and the dialog in show never
     * reads them, unlike AndroidPicker, whose wheel is drawn with them.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setSelectedItem(String option) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(option)) {
                selectedIndex = i;
                break;
            }
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void show() {
        final int[] checked = {selectedIndex >= 0 && selectedIndex < options.length ? selectedIndex : 0};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(options, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checked[0] < options.length) {
                            selectedIndex = checked[0];
                            if (onOptionPickListener != null) {
                                onOptionPickListener.onOptionPicked(options[selectedIndex]);
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
