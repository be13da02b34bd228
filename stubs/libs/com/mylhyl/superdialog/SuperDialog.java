// Stand-in for SuperDialog (com.mylhyl.superdialog), which no registry serves: only its Builder, an item-list dialog.
package com.mylhyl.superdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * Builds an Android AlertDialog: each item becomes a label through String.valueOf, a tapped row
 * passes its position to the item listener, the negative button calls its own listener, and build
 * returns the dialog before it is shown.
 */
public class SuperDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private boolean canceledOnTouchOutside = true;
        private List<?> items;
        private OnItemClickListener onItemClickListener;
        private String negativeText;
        private OnClickNegativeListener onClickNegativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setItems(List<?> items, OnItemClickListener listener) {
            this.items = items;
            onItemClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            negativeText = text;
            onClickNegativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it on the next main-loop turn, so listeners set on the result still apply. */
        public Dialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // With no items set, the dialog has no list, only the negative button if one was
            // given.
            if (items != null) {
                String[] labels = new String[items.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = String.valueOf(items.get(i));
                }
                builder.setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(which);
                        }
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onClickNegativeListener != null) {
                            onClickNegativeListener.onClick();
                        }
                    }
                });
            }
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
            return dialog;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnClickNegativeListener {
        void onClick();
    }
}
