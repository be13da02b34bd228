/*
 * Looks up the four footer views by resource id in source, stores them into a CommFooter's fields,
 * and clears those fields again on unbind.
 */
package com.meltazo.lblcus.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

/**
 * CommFooter$$ViewBinder
 */

public class CommFooter$$ViewBinder<T extends CommFooter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails if the id is absent from source; the quoted field name only
        // labels the failure message.
        view = finder.findRequiredView(source, R.id.pb_footer_load, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.pb_footer_load, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_footer_load, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv_footer_load, "field 'textView'");
        view = finder.findRequiredView(source, R.id.ll_has_more, "field 'mLlHasMore'");
        target.mLlHasMore = finder.castView(view, R.id.ll_has_more, "field 'mLlHasMore'");
        view = finder.findRequiredView(source, R.id.iv_not_more, "field 'mIvNotMore'");
        target.mIvNotMore = finder.castView(view, R.id.iv_not_more, "field 'mIvNotMore'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the footer's references to the views, so it no longer holds
        // them after unbind.
        target.progressBar = null;
        target.textView = null;
        target.mLlHasMore = null;
        target.mIvNotMore = null;
    }
}
