/*
 * Looks up the five views of one ranking row in the row layout, casts each to its field type and
 * stores it on the holder; unbind clears them.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class YestodayHolder$$ViewBinder<T extends com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter.YestodayHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * YestodayHolder calls this only for view type 1, so only a row layout has to contain these ids.
   * A missing id throws with the quoted field name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'");
    target.tv_rank = (TextView) finder.castView(view, R.id.tv_rank, "field 'tv_rank'");
    view = finder.findRequiredView(source, R.id.tv_rank_item_name, "field 'tv_rank_item_name'");
    target.tv_rank_item_name = (TextView) finder.castView(view, R.id.tv_rank_item_name, "field 'tv_rank_item_name'");
    view = finder.findRequiredView(source, R.id.ll_perfomance_ranking_item, "field 'll_perfomance_ranking_item'");
    target.ll_perfomance_ranking_item = (LinearLayout) finder.castView(view, R.id.ll_perfomance_ranking_item, "field 'll_perfomance_ranking_item'");
    view = finder.findRequiredView(source, R.id.sdv_rank_icon, "field 'sdv_rank_icon'");
    target.sdv_rank_icon = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_icon, "field 'sdv_rank_icon'");
    view = finder.findRequiredView(source, R.id.tv_rank_price, "field 'tv_rank_price'");
    target.tv_rank_price = (TextView) finder.castView(view, R.id.tv_rank_price, "field 'tv_rank_price'");
  }

  /**
   * Sets all five row fields to null, which leaves the holder without references to views.
   */
  @Override
  public void unbind(T target) {
    target.tv_rank = null;
    target.tv_rank_item_name = null;
    target.ll_perfomance_ranking_item = null;
    target.sdv_rank_icon = null;
    target.tv_rank_price = null;
  }
}
