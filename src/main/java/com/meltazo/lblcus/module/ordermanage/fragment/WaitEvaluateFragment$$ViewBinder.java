/*
 * Binds the refresh container, its two indicator images and the list view of the
 * pending-evaluation fragment by id, casting each view into the fragment's fields. unbind sets
 * those four fields back to null.
 */
package com.meltazo.lblcus.module.ordermanage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class WaitEvaluateFragment$$ViewBinder<T extends WaitEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    // The layout id rv_content is bound to the field rv_wait_evaluate, so the description string
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_wait_evaluate'");
    target.rv_wait_evaluate = finder.castView(view, R.id.rv_content, "field 'rv_wait_evaluate'");
  }

  @Override public void unbind(T target) {
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
    target.rv_wait_evaluate = null;
  }
}
