/*
 * Looks up the four views that YestodayFragment marks with @Bind in its inflated layout, casts
 * each one to its field type and stores it on the fragment, then clears the same fields on unbind.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class YestodayFragment$$ViewBinder<T extends com.meltazo.lblcus.module.rank.performance_ranking.timefragment.YestodayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the id is missing. The list
    // field rv_yestoday is found under the id rv_content, not under an id of its own name.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_yestoday'");
    target.rv_yestoday = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_yestoday'");
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
  }

  /**
   * Sets all four fields to null, so the fragment keeps no references to views from a layout that
   * has been taken down.
   */
  @Override
  public void unbind(T target) {
    target.rv_yestoday = null;
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
  }
}
