/*
 * Binds the thirteen header views of YestodayHolder.Head: the team-size text and, for each of the
 * three top ranks, a container, an avatar, a label and a result text. unbind clears all of them.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class YestodayHolder$Head$$ViewBinder<T extends com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter.YestodayHolder.Head> implements ButterKnife.ViewBinder<T> {
  /**
   * YestodayHolder runs this only for view type 3, on the header layout. Every lookup is required,
   * so that layout must hold all thirteen ids, even when fewer than three top entries exist.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The team-size text. The adapter writes it whenever the list or the top three is not empty.
    view = finder.findRequiredView(source, R.id.tv_parson_count, "field 'tv_parson_count'");
    target.tv_parson_count = (TextView) finder.castView(view, R.id.tv_parson_count, "field 'tv_parson_count'");
    // Label and result texts for ranks one to three. onBindHeaderView fills the set whose index it
    // is looping over.
    view = finder.findRequiredView(source, R.id.tv_number_one, "field 'tv_number_one'");
    target.tv_number_one = (TextView) finder.castView(view, R.id.tv_number_one, "field 'tv_number_one'");
    view = finder.findRequiredView(source, R.id.tv_number_one_result, "field 'tv_number_one_result'");
    target.tv_number_one_result = (TextView) finder.castView(view, R.id.tv_number_one_result, "field 'tv_number_one_result'");
    view = finder.findRequiredView(source, R.id.tv_number_two, "field 'tv_number_two'");
    target.tv_number_two = (TextView) finder.castView(view, R.id.tv_number_two, "field 'tv_number_two'");
    view = finder.findRequiredView(source, R.id.tv_number_two_result, "field 'tv_number_two_result'");
    target.tv_number_two_result = (TextView) finder.castView(view, R.id.tv_number_two_result, "field 'tv_number_two_result'");
    view = finder.findRequiredView(source, R.id.tv_number_three, "field 'tv_number_three'");
    target.tv_number_three = (TextView) finder.castView(view, R.id.tv_number_three, "field 'tv_number_three'");
    view = finder.findRequiredView(source, R.id.tv_number_three_result, "field 'tv_number_three_result'");
    target.tv_number_three_result = (TextView) finder.castView(view, R.id.tv_number_three_result, "field 'tv_number_three_result'");
    // The avatar views receive each entry's head picture through setImageURI.
    view = finder.findRequiredView(source, R.id.sdv_rank_one, "field 'sdv_rank_one'");
    target.sdv_rank_one = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_one, "field 'sdv_rank_one'");
    view = finder.findRequiredView(source, R.id.sdv_rank_two, "field 'sdv_rank_two'");
    target.sdv_rank_two = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_two, "field 'sdv_rank_two'");
    view = finder.findRequiredView(source, R.id.sdv_rank_three, "field 'sdv_rank_three'");
    target.sdv_rank_three = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_three, "field 'sdv_rank_three'");
    // The containers are bound in the order two, one, three. The order does not matter, because
    // each lookup is independent.
    view = finder.findRequiredView(source, R.id.ll_two, "field 'll_two'");
    target.ll_two = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'll_two'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.ll_one = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'll_one'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'll_three'");
    target.ll_three = (LinearLayout) finder.castView(view, R.id.ll_three, "field 'll_three'");
  }

  /**
   * Sets all thirteen fields to null, which leaves the Head without view references.
   */
  @Override
  public void unbind(T target) {
    target.tv_parson_count = null;
    target.tv_number_one = null;
    target.tv_number_one_result = null;
    target.tv_number_two = null;
    target.tv_number_two_result = null;
    target.tv_number_three = null;
    target.tv_number_three_result = null;
    target.sdv_rank_one = null;
    target.sdv_rank_two = null;
    target.sdv_rank_three = null;
    target.ll_two = null;
    target.ll_one = null;
    target.ll_three = null;
  }
}
