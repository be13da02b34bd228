/*
 * Connects ChangePasswordActivity to its layout. bind fills the two password fields and the status
 * view, then attaches click listeners that call changePassword and goBack. unbind clears only the
 * three fields and leaves the listeners on their views.
 */
package com.meltazo.lblcus.module.user.changepassword;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.meltazo.lblcus.module.user.changepassword.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_change_password_old, "field 'et_change_password_old'");
    target.et_change_password_old = finder.castView(view, R.id.et_change_password_old, "field 'et_change_password_old'");
    view = finder.findRequiredView(source, R.id.et_change_password_new, "field 'et_change_password_new'");
    target.et_change_password_new = finder.castView(view, R.id.et_change_password_new, "field 'et_change_password_new'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    // v_statu is declared as a plain View, so no cast is needed.
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.btn_change_password, "method 'changePassword'");
    // DebouncingOnClickListener ignores clicks until the main thread has handled the previous one,
    // so a rapid double tap calls changePassword only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.changePassword();
        }
      });
    // The back row has no field of its own, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.ll_change_password_back, "method 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goBack();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.et_change_password_old = null;
    target.et_change_password_new = null;
    target.v_statu = null;
  }
}
