/*
 * Shows a centered dialog holding a share text built from a title and a code, and copies that text
 * to the clipboard when the "去粘贴" button is pressed. newInstance composes msg and stores it, with
 * type, both on the instance and in the arguments. onCreateDialog reads them back so a recreated
 * fragment still has them. After copying, type 0 also calls App.api.openWXApp before the dialog
 * closes.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.T;

public class ShareCopyFragment extends DialogFragment {
    private String msg;
    private int type = 0;

    public static ShareCopyFragment newInstance(String title, String qrCode, int type) {
        ShareCopyFragment fragment = new ShareCopyFragment();
        // The title is wrapped in 【】 and the code in #…#. For example, title "Tea" and code "AB12"
        // give text ending in "【Tea】#AB12#".
        fragment.msg = "复制这条信息，打开有☞老板来☜即可看到【" + title + "】#" + qrCode + "#";
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("msg", fragment.msg);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            msg = getArguments().getString("msg");
            // The current field value is the default, so a missing "type" key keeps whatever type
            // already holds.
            type = getArguments().getInt("type", type);
        }
        final AlertDialog vDialog = new AlertDialog.Builder(getContext()).setNegativeButton("去粘贴", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String copyText = msg;
                // Picks the clipboard API by the SDK level from getSDKVersionNumber. At level 11
                // and above the text goes through setText; below it, the text goes in as a
                // plain-text ClipData with a null label.
                if (getSDKVersionNumber() >= 11) {
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(copyText);
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, copyText));
                }
                T.showShort(getContext(), "复制成功!");
                // Only type 0 has a follow-up action; any other type just copies and closes.
                switch (type) {
                    case 0:
                        App.api.openWXApp();
                        break;
                }
                dismiss();
            }
        }).setNeutralButton("不分享了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        }).create();
        // Inflated with no parent because the AlertDialog hosts the view. Html.fromHtml treats msg
        // as HTML, so markup or entities inside the title or code are interpreted rather than
        // shown literally.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.pop_copy_code, null, false);
        TextView vTextView = (TextView) root.findViewById(R.id.tv_dec);
        vTextView.setText(Html.fromHtml(msg));
        vDialog.setView(root);
        // Window attributes are set once the dialog is shown: width wraps the content, height is
        // fixed at 220 dp converted by DensityUtils.dp2px, and the dialog is centered.
        vDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams layoutParams = vDialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = DensityUtils.dp2px(getContext(), 220);
                layoutParams.gravity = Gravity.CENTER;
                vDialog.getWindow().setAttributes(layoutParams);
            }
        });
        return vDialog;
    }

    private int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public void onStart() {
        // Both paths only call super.onStart; the window sizing for this dialog is done in the
        // show listener instead.
        if (getDialog() == null) {
            super.onStart();
        } else {
            super.onStart();
        }
    }
}
