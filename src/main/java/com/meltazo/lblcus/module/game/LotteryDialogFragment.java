/*
 * Shows one of four lottery result popups, chosen by the first string given to newInstance. The
 * params array travels with the fragment: newInstance sets it, onSaveInstanceState stores it under
 * "params", and onCreateDialog reads it back when the fragment is rebuilt with a null field.
 * onCreateDialog wraps createView's layout in an AlertDialog and, once the dialog is showing,
 * resizes its window to 335 by 370 dp in the centre. Back presses and outside touches do not
 * cancel it; the layout's close and OK buttons dismiss it.
 */
package com.meltazo.lblcus.module.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.card.GiftCardDetailActivity;
import com.meltazo.lblcus.utils.DensityUtils;

public class LotteryDialogFragment extends DialogFragment {


    /**
     * Context used for dp conversion in setDialogGravity; set by show or, failing that, by
     * getActivity in onCreateDialog.
     */
    private Activity mActivity;

    /**
     * Puts params straight into the field rather than into arguments, so they outlive recreation
     * only through onSaveInstanceState.
     */
    public static LotteryDialogFragment newInstance(String... params) {

        LotteryDialogFragment fragment = new LotteryDialogFragment();
        fragment.mParams = params;
        return fragment;
    }

    /**
     * Index 0 picks the layout and must be one of the constants below; for REWARD, index 1 is the
     * title text and index 2 the code passed to GiftCardDetailActivity.
     */
    public String[] mParams;

    public final static String REWARD = "reward";
    public final static String NOREWARD = "noReward";
    public final static String NOTSCORE = "notScore";
    public final static String SCORELESS = "scoreLess";


    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * If this instance is already showing, it is dismissed and pending transactions are run at
     * once, so the removal is finished before show re-adds it.
     */
    public void show(FragmentActivity pActivity) {
        if (isShowing()) {
            dismissAllowingStateLoss();
            pActivity.getSupportFragmentManager().executePendingTransactions();
        }
        show(pActivity.getSupportFragmentManager(), pActivity);
    }


    /**
     * Shows under a fixed tag; when the manager already holds a fragment with that tag, no second
     * dialog is added.
     */
    public void show(FragmentManager manager, FragmentActivity pActivity) {
        mActivity = pActivity;
        String tag = "WithDrawFragment";
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().commitAllowingStateLoss();
        } else {
            super.show(manager.beginTransaction(), tag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("params", mParams);
    }


    /**
     * The close button always dismisses; the OK button opens the gift card detail for REWARD and
     * only dismisses in the other three cases. Example: params {REWARD, "Prize", "A1"} sets
     * tv_title to "Prize", and OK starts the detail screen with "A1".
     */
    View createView() {
        View vView = null;
        switch (mParams[0]) {
            case REWARD:
                // 获奖
                vView = LayoutInflater.from(getContext()).inflate(R.layout.pop_lottery_reward, null, false);
                break;
            case NOREWARD:
                // 没有获奖
                vView = LayoutInflater.from(getContext()).inflate(R.layout.pop_lottery_not_reward, null, false);
                break;
            case NOTSCORE:
                // 没有分数
                vView = LayoutInflater.from(getContext()).inflate(R.layout.pop_lottery_not_score, null, false);
                break;
            case SCORELESS:
                // 分数不够
                vView = LayoutInflater.from(getContext()).inflate(R.layout.pop_lottery_score_less, null, false);
                break;
        }
        vView.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (REWARD.equals(mParams[0])) {
            TextView tv = (TextView) vView.findViewById(R.id.tv_title);
            tv.setText(mParams[1]);
            // 获奖 确定
            vView.findViewById(R.id.ib_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看礼品卡详情
                    String snCode = mParams[2];
                    GiftCardDetailActivity.start(getContext(), snCode, 0, null);
                    dismiss();
                }
            });
        } else {
            vView.findViewById(R.id.ib_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return vView;
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Params are restored only when the field is empty, which is the case when the system
        // recreated the fragment without going through newInstance.
        if (mParams == null && savedInstanceState != null) {
            mParams = savedInstanceState.getStringArray("params");
        }
        if (mActivity == null) {
            mActivity = getActivity();
        }
        AlertDialog.Builder vBuilder = new AlertDialog.Builder(getContext());
        vBuilder.setView(createView());
        Dialog vDialog = vBuilder.create();
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog.
        vDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Window sizing is applied through this listener once the dialog is showing, not straight
        // after create.
        vDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setDialogGravity((Dialog) dialog);
            }
        });

        return vDialog;
    }

    private void setDialogGravity(Dialog dialog) {

        Window window = dialog.getWindow();
        // A transparent window background leaves the inflated layout's own background as the only
        // visible frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = DensityUtils.dp2px(mActivity, 335);
        wlp.height = DensityUtils.dp2px(mActivity, 370);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

    }
}
