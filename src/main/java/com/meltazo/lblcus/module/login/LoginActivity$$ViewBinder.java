/*
 * Connects a LoginActivity's view fields and handler methods to the views found under the given
 * source. `bind` looks up each view by id and casts it to its field's type before storing it on
 * the target. On some views it also attaches a text watcher or a debounced click listener that
 * forwards to a target method. `unbind` clears the stored fields. `bind` has to run before the
 * activity's handlers read those fields.
 */
package com.meltazo.lblcus.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginActivity$$ViewBinder<T extends com.meltazo.lblcus.module.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required. The description string names the field or method that needed the id,
    // so a missing view in the layout fails with a message that points at it.
    view = finder.findRequiredView(source, R.id.sdv_login_uicon, "field 'sdv_login_uicon'");
    target.sdv_login_uicon = (SimpleDraweeView) finder.castView(view, R.id.sdv_login_uicon, "field 'sdv_login_uicon'");
    view = finder.findRequiredView(source, R.id.et_login_uid, "field 'et_login_uid' and method 'onEtUid'");
    target.et_login_uid = (EditText) finder.castView(view, R.id.et_login_uid, "field 'et_login_uid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtUid(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd' and method 'onEtPwd'");
    target.et_login_pwd = (EditText) finder.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtPwd(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.ib_uid_clear, "field 'ib_uid_clear' and method 'onClearUid'");
    target.ib_uid_clear = (ImageButton) finder.castView(view, R.id.ib_uid_clear, "field 'ib_uid_clear'");
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks.
    // A fast double tap therefore clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClearUid();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_pwd_clear, "field 'ib_pwd_clear' and method 'onClearPwd'");
    target.ib_pwd_clear = (ImageButton) finder.castView(view, R.id.ib_pwd_clear, "field 'ib_pwd_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClearPwd();
      }
    });
    // This view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'statu_bg'");
    target.statu_bg = view;
    view = finder.findRequiredView(source, R.id.tv_phone_code_login, "field 'mTvPhoneCodeLogin' and method 'onClick'");
    target.mTvPhoneCodeLogin = (TextView) finder.castView(view, R.id.tv_phone_code_login, "field 'mTvPhoneCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_getVCode, "field 'mTvLoginGetVCode' and method 'onGetVCode'");
    target.mTvLoginGetVCode = (TextView) finder.castView(view, R.id.tv_login_getVCode, "field 'mTvLoginGetVCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onGetVCode();
      }
    });
    // This view only gets a click handler and no field, so `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'goFindPWD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.goFindPWD();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that `bind` set. The listeners added in `bind` stay on the views and keep
    // their captured reference to the target.
    target.sdv_login_uicon = null;
    target.et_login_uid = null;
    target.et_login_pwd = null;
    target.ib_uid_clear = null;
    target.ib_pwd_clear = null;
    target.statu_bg = null;
    target.mTvPhoneCodeLogin = null;
    target.mTvLoginGetVCode = null;
  }
}
