/*
 * Shows a bottom sheet with two radio options and a cancel text, checks the option whose index
 * equals current, and reports the tapped option through Callback before closing. newInstance
 * stores the callback and the current selection as plain fields. onCreateDialog styles the window,
 * onStart stretches it to screen width at the bottom, and onClick maps the clicked view id to 0 or
 * 1.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.meltazo.lblcus.R;

/**
 * 选择支付方式的底部弹窗：0 微信支付，1 支付宝。选中后回调并关闭。
 */
public class ChoicePayFragment extends DialogFragment implements View.OnClickListener {

    public interface Callback {
        void choiceCallback(int type);
    }

    /**
     * Set only by newInstance; onClick checks it for null before calling it.
     */
    private Callback mCallback;
    /**
     * A value of 0 checks the first option and 1 checks the second; any other value leaves both
     * unchecked.
     */
    private int current;

    public static ChoicePayFragment newInstance(Callback callback, int current) {
        ChoicePayFragment fragment = new ChoicePayFragment();
        fragment.mCallback = callback;
        fragment.current = current;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_pay, container, false);
        RadioButton rb_weixin = (RadioButton) view.findViewById(R.id.rb_choice_weixin);
        RadioButton rb_alipay = (RadioButton) view.findViewById(R.id.rb_choice_alipay);
        rb_weixin.setChecked(current == 0);
        rb_alipay.setChecked(current == 1);
        rb_weixin.setOnClickListener(this);
        rb_alipay.setOnClickListener(this);
        view.findViewById(R.id.tv_choice_cancel).setOnClickListener(this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why it is called
        // here on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;
        return dialog;
    }

    @Override
    public void onStart() {
        // 宽度铺满并贴在底部
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = dm.widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        // The attributes are changed before super.onStart shows the dialog, so the dialog appears
        // at full width from the start.
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Cancel, or any other unmatched id, keeps -1, so the callback is skipped but the dialog
        // still closes. For example, tapping the second option gives 1, calls the callback and
        // then dismisses.
        int type = -1;
        switch (v.getId()) {
            case R.id.rb_choice_weixin:
                type = 0;
                break;
            case R.id.rb_choice_alipay:
                type = 1;
                break;
        }
        if (type != -1 && mCallback != null) {
            mCallback.choiceCallback(type);
        }
        // dismissAllowingStateLoss lets the dismiss go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
