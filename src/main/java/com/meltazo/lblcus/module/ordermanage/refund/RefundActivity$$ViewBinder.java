/*
 * Connects RefundActivity's view fields to views in source by id and routes clicks on the back
 * area to goBack. bind must run before the activity touches these fields; unbind nulls the five
 * fields but leaves the click listener in place.
 */
package com.meltazo.lblcus.module.ordermanage.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The rv_refund field is filled from the view with id rv_content; findRequiredView throws,
        // naming the field, if that id is absent.
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_refund'");
        target.rv_refund = finder.castView(view, R.id.rv_content, "field 'rv_refund'");
        view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
        target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
        target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
        target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
        view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
        // No cast is needed because v_statu is declared as a plain View.
        target.v_statu = view;
        view = finder.findRequiredView(source, R.id.ll_bank_carde_back, "method 'goBack'");
        // The debouncing listener ignores further clicks that arrive before it re-enables itself,
        // so a quick double tap does not call goBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_refund = null;
        target.en_rview = null;
        target.iv_refreshing_index = null;
        target.iv_refreshing_progress = null;
        target.v_statu = null;
    }
}
