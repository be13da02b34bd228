/*
 * Wires the TeamInfoActivity layout to its nine public view fields. bind looks each id up in the
 * source, casts the view to the field's type and stores it on the target, and unbind sets the same
 * fields back to null. No click listeners are attached here.
 */
package com.meltazo.lblcus.module.home.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class TeamInfoActivity$$ViewBinder<T extends TeamInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // v_statu_bg is kept as a plain View, so it needs only the lookup and no cast.
    view = (View) finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    // Each lookup fails with an error naming the field when the id is missing, and each cast fails
    // when the view has another type, so the layout and the field types must match.
    view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = (CBSimpleDraweeView) finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_type_name, "field 'tv_order_type_name'");
    target.tv_order_type_name = (TextView) finder.castView(view, R.id.tv_order_type_name, "field 'tv_order_type_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = (TextView) finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = (View) finder.findRequiredView(source, R.id.tv_oid, "field 'tv_oid'");
    target.tv_oid = (TextView) finder.castView(view, R.id.tv_oid, "field 'tv_oid'");
  }

  /**
   * After this the fields are null, so code that runs later must not write to them.
   */
  @Override
  public void unbind(T target) {
    target.v_statu_bg = null;
    target.img_avatar = null;
    target.tv_order_type_name = null;
    target.tv_rate = null;
    target.tv_state = null;
    target.tv_name = null;
    target.tv_create_time = null;
    target.tv_order_type = null;
    target.tv_oid = null;
  }
}
