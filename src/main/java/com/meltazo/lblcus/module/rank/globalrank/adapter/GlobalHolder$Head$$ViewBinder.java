/*
 * Wires the thirteen views of the ranking header onto GlobalHolder.Head and clears them again: the
 * total sales text, plus a name, amount, picture and container for each of three podium slots.
 * bind finds each required view through the Finder by resource id and casts it to the field's
 * declared type, and unbind nulls the same thirteen fields. GlobalHolder runs this binding only
 * for header rows, which are inflated from item_result_rank_head, so that layout must contain
 * every id.
 */
package com.meltazo.lblcus.module.rank.globalrank.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class GlobalHolder$Head$$ViewBinder<T extends GlobalHolder.Head> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and cast independently. The first one that is missing or of the wrong type
   * stops the binding with an error naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_parson_count, "field 'tv_parson_count'");
    target.tv_parson_count = (TextView) finder.castView(view, R.id.tv_parson_count, "field 'tv_parson_count'");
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
    // The three picture views are CBSimpleDraweeView. GlobalAdapter passes them the value from
    // getHeadPic through setImageURI.
    view = finder.findRequiredView(source, R.id.sdv_rank_one, "field 'sdv_rank_one'");
    target.sdv_rank_one = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_one, "field 'sdv_rank_one'");
    view = finder.findRequiredView(source, R.id.sdv_rank_two, "field 'sdv_rank_two'");
    target.sdv_rank_two = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_two, "field 'sdv_rank_two'");
    view = finder.findRequiredView(source, R.id.sdv_rank_three, "field 'sdv_rank_three'");
    target.sdv_rank_three = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_rank_three, "field 'sdv_rank_three'");
    // The slot containers are bound in the order two, one, three. The order only affects which
    // missing view is reported first.
    view = finder.findRequiredView(source, R.id.ll_two, "field 'll_two'");
    target.ll_two = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'll_two'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.ll_one = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'll_one'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'll_three'");
    target.ll_three = (LinearLayout) finder.castView(view, R.id.ll_three, "field 'll_three'");
  }

  /**
   * After unbind the header fields are null, so onBindHeaderView must not run on a Head that has
   * been unbound.
   */
  @Override public void unbind(T target) {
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
