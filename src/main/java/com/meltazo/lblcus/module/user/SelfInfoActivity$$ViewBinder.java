/*
 * Connects SelfInfoActivity to its layout. bind looks up four views and stores them in the
 * activity's fields, then attaches click listeners to eight other views that call the activity's
 * handler methods. unbind clears only the four view fields, so the listeners stay on their views.
 */
package com.meltazo.lblcus.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class SelfInfoActivity$$ViewBinder<T extends SelfInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field or method in that error.
        view = finder.findRequiredView(source, R.id.sdv_selfinfo, "field 'sdv_selfinfo'");
        // castView converts the found View to the field's declared type, here the image view.
        target.sdv_selfinfo = finder.castView(view, R.id.sdv_selfinfo, "field 'sdv_selfinfo'");
        view = finder.findRequiredView(source, R.id.tv_selfinfo_nickname, "field 'tv_selfinfo_nickname'");
        target.tv_selfinfo_nickname = finder.castView(view, R.id.tv_selfinfo_nickname, "field 'tv_selfinfo_nickname'");
        view = finder.findRequiredView(source, R.id.tv_myopenid, "field 'tv_myopenid'");
        target.tv_myopenid = finder.castView(view, R.id.tv_myopenid, "field 'tv_myopenid'");
        // No cast is needed for this one because the field is declared as plain View.
        view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
        target.v_statu = view;
        view = finder.findRequiredView(source, R.id.ll_self_info_back, "method 'goBack'");
        // DebouncingOnClickListener lets one click through and ignores further clicks until that
        // click has been handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so this inner listener can capture it and call the activity
                // method later.
                target.goBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_nickname, "method 'nickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nickName();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_go_change_password, "method 'changePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_head, "method 'onChangePic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePic();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_go_address, "method 'goAdress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAdress();
            }
        });
        // Tapping this view runs onExit, which logs out and finishes the activity.
        view = finder.findRequiredView(source, R.id.tv_exit, "method 'onExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExit();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_go_cash_account, "method 'cashAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cashAccount();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_change_phone, "method 'goChangePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goChangePhone();
            }
        });
    }

    /**
     * Only the field references are nulled here; the click listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.sdv_selfinfo = null;
        target.tv_selfinfo_nickname = null;
        target.tv_myopenid = null;
        target.v_statu = null;
    }
}
