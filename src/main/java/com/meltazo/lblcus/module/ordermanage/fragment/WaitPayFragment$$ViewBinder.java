/*
 * Wires a WaitPayFragment to its layout. bind looks up four views in source by id, casts each one
 * to its field's type and stores it on the fragment. unbind sets the same four fields back to
 * null.
 */
package com.meltazo.lblcus.module.ordermanage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class WaitPayFragment$$ViewBinder<T extends com.meltazo.lblcus.module.ordermanage.fragment.WaitPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id rv_content goes into rv_wait_pay. findRequiredView fails with the quoted
    // field description when an id is absent, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_wait_pay'");
    target.rv_wait_pay = finder.castView(view, R.id.rv_content, "field 'rv_wait_pay'");
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment's view fields are null, so nothing may touch them until bind runs
    // again.
    target.rv_wait_pay = null;
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
  }
}
