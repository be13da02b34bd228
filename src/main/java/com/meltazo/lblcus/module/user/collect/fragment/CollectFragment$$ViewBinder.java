/*
 * Binds the four views of a CollectFragment layout to that fragment's fields by id, and clears
 * them again on unbind. bind looks up each id in the source, casts the view to the field's type
 * and assigns it. unbind sets the same four fields to null, so the fragment no longer holds the
 * views once its view is torn down.
 */
package com.meltazo.lblcus.module.user.collect.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source. castView uses the same text when the found view has a different type, so a
        // layout change shows up at bind time.
        view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'ivRefreshingIndex'");
        target.ivRefreshingIndex = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_index, "field 'ivRefreshingIndex'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'ivRefreshingProgress'");
        target.ivRefreshingProgress = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_progress, "field 'ivRefreshingProgress'");
        view = finder.findRequiredView(source, R.id.en_rview, "field 'enRview'");
        target.enRview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'enRview'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivRefreshingIndex = null;
        target.ivRefreshingProgress = null;
        target.enRview = null;
        target.rvContent = null;
    }
}
