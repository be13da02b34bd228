/*
 * Binds the footer's text view, loading area and no-more image from source by id into a
 * CommonRecycleFooter, and nulls them on unbind; there is no progress bar field here.
 */
package com.meltazo.lblcus.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

/**
 * CommonRecycleFooter$$ViewBinder
 */

public class CommonRecycleFooter$$ViewBinder<T extends CommonRecycleFooter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails at this lookup, and no later field is assigned.
        view = finder.findRequiredView(source, R.id.tv_footer_load, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv_footer_load, "field 'textView'");
        view = finder.findRequiredView(source, R.id.ll_has_more, "field 'mLlHasMore'");
        target.mLlHasMore = finder.castView(view, R.id.ll_has_more, "field 'mLlHasMore'");
        view = finder.findRequiredView(source, R.id.iv_not_more, "field 'mIvNotMore'");
        target.mIvNotMore = finder.castView(view, R.id.iv_not_more, "field 'mIvNotMore'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.mLlHasMore = null;
        target.mIvNotMore = null;
    }
}
