/*
 * Looks up each view the team-rate screen needs by resource id in the given source and stores it
 * in the matching field of the target activity, casting it to the field's type. unbind clears the
 * same six fields so the activity no longer holds the views.
 */
package com.meltazo.lblcus.module.home.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class TeamRateActivity$$ViewBinder<T extends TeamRateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain every one of these
    // ids. v_statu_bg is a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Nulls exactly the fields set in bind, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
    target.rv_content = null;
    target.tv_title = null;
  }
}
