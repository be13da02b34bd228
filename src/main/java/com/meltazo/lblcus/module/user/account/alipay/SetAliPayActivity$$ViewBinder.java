/*
 * Wires SetAliPayActivity to its layout. bind looks up each required id under source, fills the
 * activity's view fields and attaches debounced click listeners. unbind clears the six field
 * references while leaving the listeners on their views.
 */
package com.meltazo.lblcus.module.user.account.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class SetAliPayActivity$$ViewBinder<T extends com.meltazo.lblcus.module.user.account.alipay.SetAliPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup fails with an exception naming the quoted field or method when the id is
    // missing, so all seven ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.et_alipay_phone, "field 'et_alipay_phone'");
    target.et_alipay_phone = finder.castView(view, R.id.et_alipay_phone, "field 'et_alipay_phone'");
    // textView19 is both stored and clickable, and the clicked view passed to onGetVCode is
    // textView19 itself. That is why that method can disable it through its argument.
    view = finder.findRequiredView(source, R.id.textView19, "field 'textView19' and method 'onGetVCode'");
    target.textView19 = finder.castView(view, R.id.textView19, "field 'textView19'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onGetVCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ali_pay_code, "field 'et_ali_pay_code'");
    target.et_ali_pay_code = finder.castView(view, R.id.et_ali_pay_code, "field 'et_ali_pay_code'");
    // Likewise, the view passed to onSubmit is this same button.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onSubmit'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSubmit(p0);
      }
    });
    // The view with id et_alipay is stored in the field named et_bank, and tapping it calls
    // onGetAlipay.
    view = finder.findRequiredView(source, R.id.et_alipay, "field 'et_bank' and method 'onGetAlipay'");
    target.et_bank = finder.castView(view, R.id.et_alipay, "field 'et_bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onGetAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.ll_alipay_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_alipay_phone = null;
    target.textView19 = null;
    target.et_ali_pay_code = null;
    target.button = null;
    target.et_bank = null;
    target.v_statu = null;
  }
}
