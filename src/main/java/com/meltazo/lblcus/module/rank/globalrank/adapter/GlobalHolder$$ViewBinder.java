/*
 * Wires a GlobalHolder list row's five views by resource id and clears them again. bind finds each
 * required view through the Finder and casts it to the field's type, failing if a view is missing
 * or of another type; unbind sets the same fields to null. GlobalHolder runs this binding only for
 * item rows, so the item layout must contain all five ids.
 */
package com.meltazo.lblcus.module.rank.globalrank.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class GlobalHolder$$ViewBinder<T extends GlobalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Clears the fields so a released holder no longer refers to its row's views.
   */
  @Override public void unbind(T target) {
    target.tv_rank = null;
    target.tv_rank_item_name = null;
    target.ll_perfomance_ranking_item = null;
    target.sdv_rank_icon = null;
    target.tv_rank_price = null;
  }
}
