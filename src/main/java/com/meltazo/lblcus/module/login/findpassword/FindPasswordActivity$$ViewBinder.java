/*
 * Connects FindPasswordActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each required id in source, casts the view into the matching target field, and
 * attaches debouncing click listeners that call onGetVCode, findPwd and goBack. unbind clears the
 * five fields again.
 */
package com.meltazo.lblcus.module.login.findpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the member in that
    // error.
    view = finder.findRequiredView(source, R.id.et_find_new_pwd, "field 'et_find_new_pwd'");
    target.et_find_new_pwd = finder.castView(view, R.id.et_find_new_pwd, "field 'et_find_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_user_openid, "field 'et_user_openid'");
    target.et_user_openid = finder.castView(view, R.id.et_user_openid, "field 'et_user_openid'");
    // tv_code is both stored as textCode and given the onGetVCode listener.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'textCode' and method 'onGetVCode'");
    target.textCode = finder.castView(view, R.id.tv_code, "field 'textCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onGetVCode();
      }
    });
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    // These two views get only a listener and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_find_pwd_done, "method 'findPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.findPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_find_password_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are set to null.
   */
  @Override public void unbind(T target) {
    target.et_find_new_pwd = null;
    target.et_code = null;
    target.et_user_openid = null;
    target.textCode = null;
    target.v_statu = null;
  }
}
