/*
 * Shows a wait dialog from one reusable instance. show records that the dialog is wanted and posts
 * mShowTask to the main looper, which adds the fragment only if it is still wanted and not added
 * or being added. dismiss clears the flag and removes the fragment if it is attached. onStart
 * removes an instance that became visible while no longer wanted. The adding flag blocks a second
 * add while a transaction is pending.
 */
package com.meltazo.lblcus.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.meltazo.lblcus.R;

/**
 * 等待对话框。同一实例可反复 show/dismiss；是否显示以自身标记为准，提交都允许状态丢失。
 */
public class WaitDialogFragment extends DialogFragment {

    private static final String TAG = "WaitDialogFragment";
    /**
     * Bound to the main looper, so show can post from any thread and the add always runs on the UI
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Whether the caller currently wants the dialog shown; the show task, onStart and the dismiss
     * methods all check or change it.
     */
    private boolean showing;
    /**
     * 添加已提交、还未执行
     */
    private boolean adding;
    private FragmentActivity mActivity;
    private DialogInterface.OnCancelListener mOnCancelListener;

    /**
     * 放到主线程队列里执行，排在之前 dismiss 提交的移除之后
     */
    private final Runnable mShowTask = new Runnable() {
        @Override
        public void run() {
            FragmentManager manager = mActivity.getSupportFragmentManager();
            // Skipped if the dialog was dismissed meanwhile, is already pending or added, or the
            // activity is finishing. It is also skipped if the fragment manager is destroyed,
            // since committing then throws.
            if (!showing || adding || isAdded() || mActivity.isFinishing() || manager.isDestroyed()) {
                return;
            }
            // Set before the commit and cleared in onAttach, so repeated posts of this task do not
            // queue a second add.
            adding = true;
            manager.beginTransaction().add(WaitDialogFragment.this, TAG).commitAllowingStateLoss();
        }
    };

    public WaitDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The add has now run; from here on, isAdded blocks further adds.
        adding = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wait);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not cancel the dialog; the back key can still cancel it, which goes
        // through onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 添加期间已被 dismiss，或界面重建时由系统恢复出来的实例：直接移除
        if (!showing) {
            // Calls the superclass directly, because the flag is already false and only the
            // removal is needed.
            super.dismissAllowingStateLoss();
        }
    }

    public void show(FragmentActivity activity) {
        showing = true;
        mActivity = activity;
        // Several show calls before the task runs post it several times, but only the first run
        // passes the adding and isAdded checks.
        HANDLER.post(mShowTask);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    @Override
    public void dismiss() {
        // Routed to the state-loss variant so dismissing after the activity saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        showing = false;
        // If the fragment is not yet attached, only the flag changes; a pending show task then
        // exits, and an add already committed is removed in onStart.
        if (isAdded() && !getFragmentManager().isDestroyed()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back-key cancel clears the flag before the caller's listener runs, so isShowing
        // already reads false inside it.
        showing = false;
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }
}
