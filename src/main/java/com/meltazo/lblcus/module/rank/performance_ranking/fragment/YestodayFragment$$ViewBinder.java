/*
 * Wires a ranking tab's list, refresh container and two refresh indicator images to the fragment's
 * fields. bind fills all four fields and unbind nulls the same four, so the fields only hold views
 * between those two calls.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class YestodayFragment$$ViewBinder<T extends YestodayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field rv_yestoday is bound to the id rv_content; the names differ, so renaming one does
    // not require renaming the other.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_yestoday'");
    target.rv_yestoday = finder.castView(view, R.id.rv_content, "field 'rv_yestoday'");
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
  }

  @Override
  public void unbind(T target) {
    target.rv_yestoday = null;
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
  }
}
