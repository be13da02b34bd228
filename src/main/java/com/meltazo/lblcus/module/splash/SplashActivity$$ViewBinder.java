/*
 * Wires SplashActivity to its layout. bind looks up the login-button container and the background
 * image by id and stores them in the activity's fields. It then puts debounced click listeners on
 * the login and register buttons, which call onGoLogin and onGoRegister. unbind clears only the
 * two view fields.
 */
package com.meltazo.lblcus.module.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.ll_login_btn, "field 'll_login_btn'");
    target.ll_login_btn = finder.<LinearLayout>castView(view, R.id.ll_login_btn, "field 'll_login_btn'");
    view = finder.findRequiredView(source, R.id.im_bg, "field 'im_bg'");
    target.im_bg = finder.<ImageView>castView(view, R.id.im_bg, "field 'im_bg'");
    // The two buttons are not kept in fields; only their listeners refer back to the target.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onGoRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoRegister();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_login_btn = null;
    target.im_bg = null;
  }
}
