/*
 * Wraps the library option picker so listeners receive the picked position instead of its label.
 * The constructor installs a listener on the parent that looks the picked label up in the options
 * array and forwards the index. The index listener is set through this class's own setter, which
 * stores it here instead of replacing the parent's listener. Picks made before a listener is set
 * are dropped.
 */
package com.meltazo.lblcus.module.product.co;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

public class CouponOptionPicker extends OptionPicker {
    private OnOptionPickListener onOptionPickListener;
    private String selectedOption;

    public CouponOptionPicker(Activity activity, final String[] options){
        super(activity, options);
        super.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                if(onOptionPickListener!=null){
                    // The label is mapped back to its position by text, so identical labels call
                    // the listener once, with the first match.
                    for(int i=0;i<options.length;i++){
                        if(option.equals(options[i])){
                            onOptionPickListener.onOptionPicked(i);
                            break;
                        }
                    }

                }
            }
        });
    }

    @Override
    public void setSelectedItem(String option) {
        // Only stores the label; the parent picker is not told, so the starting choice is set with
        // setSelectedIndex.
        this.selectedOption = option;
    }


    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    public interface OnOptionPickListener extends cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener{
        /**
         * 监听选择的选项。
         * @param option 选项索引。
         */
        void onOptionPicked(int option);
    }
}
