/*
 * Connects ChangePhoneActivity's annotated fields and click handlers to views in the inflated
 * layout. bind looks each id up in source, casts it to the field's type and attaches debounced
 * click listeners, and unbind clears the view fields afterward.
 */
package com.meltazo.lblcus.module.user.changephone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, quoting the description string, if its id is absent, so every id
   * here must exist in the layout the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onSetValidte'");
    target.tv_validate = finder.castView(view, R.id.tv_validate, "field 'tv_validate'");
    // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
    // quick double tap calls onSetValidte only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetValidte(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_phone, "field 'btn_change_phone' and method 'change'");
    target.btn_change_phone = finder.castView(view, R.id.btn_change_phone, "field 'btn_change_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = finder.findRequiredView(source, R.id.et_old_phone, "field 'et_old_phone'");
    target.et_old_phone = finder.castView(view, R.id.et_old_phone, "field 'et_old_phone'");
    view = finder.findRequiredView(source, R.id.et_change_phone_code, "field 'et_change_phone_code'");
    target.et_change_phone_code = finder.castView(view, R.id.et_change_phone_code, "field 'et_change_phone_code'");
    view = finder.findRequiredView(source, R.id.tv_myopenid, "field 'tv_myopenid'");
    target.tv_myopenid = finder.castView(view, R.id.tv_myopenid, "field 'tv_myopenid'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'et_new_phone'");
    target.et_new_phone = finder.castView(view, R.id.et_new_phone, "field 'et_new_phone'");
    // This view is bound only for its click handler, not to a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_change_phone_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding its views; the listeners set in bind stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.v_statu = null;
    target.tv_validate = null;
    target.btn_change_phone = null;
    target.et_old_phone = null;
    target.et_change_phone_code = null;
    target.tv_myopenid = null;
    target.et_new_phone = null;
  }
}
