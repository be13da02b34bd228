/*
 * Shows a dialog that lets the user copy an invitation message to the clipboard. onCreateDialog
 * builds an AlertDialog with a copy button and a close button, inflates pop_copy_code as its body,
 * and fills it with the user's invitation code from Config.getUser(). A show listener then resizes
 * and centres the dialog window. The copy button and the body text build their strings separately,
 * so the two must be kept in step by hand.
 */
package com.meltazo.lblcus.module.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.T;

public class CopyFragment extends DialogFragment{
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button does the copying and the neutral button only closes, so both end
        // with dismiss() on this fragment and not on the AlertDialog.
        final AlertDialog vDialog = new AlertDialog.Builder(getContext())
                .setNegativeButton("去粘贴", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is read again at click time, so a changed user code is picked
                        // up without rebuilding the dialog. The copied text is the body's
                        // description plus one more line holding the bare code.
                        String copyText = "快将这条口令分享给你好友吧~\n老板来下载地址\nhttp://download.example/app\n"+ Config.getUser().getRquestCode();
                        // Below API 11 the text is written through
                        // android.text.ClipboardManager.setText, which replaces the clip with
                        // plain text.
                        if (getSDKVersionNumber() < 11) {
                            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setText(copyText);
                        }else{
                            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, copyText));
                        }

                        // The toast is shown before dismiss(), while getContext() still returns
                        // the fragment's context.
                        T.showShort(getContext(),"复制成功!");
                        dismiss();
                    }
                })
                .setNeutralButton("不分享了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();

        // No parent is passed, so layout params from the root tag in pop_copy_code are not
        // applied; the size is instead set on the window when it shows.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.pop_copy_code,null,false);
        TextView vTextView = (TextView) root.findViewById(R.id.tv_share_code);
        // The body labels the code with a prefix, but the clipboard text carries the code alone.
        vTextView.setText("邀请码:"+Config.getUser().getRquestCode());
        TextView tv_dec = (TextView) root.findViewById(R.id.tv_dec);
        tv_dec.setText("快将这条口令分享给你好友吧~\n老板来下载地址\nhttp://download.example/app");

        vDialog.setView(root);
        vDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams layoutParams = vDialog.getWindow().getAttributes();
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT. The height is fixed at 220 dp,
                // turned into pixels by DensityUtils.dp2px, so the content must fit that height.
                layoutParams.width = -2;
                layoutParams.height = DensityUtils.dp2px(getContext(),220);
                layoutParams.gravity = Gravity.CENTER;
                vDialog.getWindow().setAttributes(layoutParams);
            };
        });
        return vDialog;
    }

    private int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Both branches call super.onStart(), so the outcome is the same whether or not a dialog
     * exists.
     */
    @Override
        public void onStart() {
        if(getDialog() == null)
        {
            super.onStart();
            return;
        }
        super.onStart();
    }
}
