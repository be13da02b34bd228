/*
 * Looks up the six views of an income row by id in the given source and stores them in the
 * ViewHolder.Item fields, casting each to its field type. unbind clears those same fields.
 */
package com.meltazo.lblcus.module.home.team.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class ViewHolder$Item$$ViewBinder<T extends ViewHolder.Item> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the row layout, since findRequiredView fails on a missing view.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
  }

  /**
   * Clears the fields set in bind so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_day = null;
    target.tv_time = null;
    target.img_avatar = null;
    target.tv_rate = null;
    target.tv_name = null;
    target.tv_state = null;
  }
}
