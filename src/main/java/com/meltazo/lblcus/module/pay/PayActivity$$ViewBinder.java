/*
 * Binds PayActivity's price text, status placeholder and two payment radio buttons, and attaches
 * the click handlers. Each payment method has two click sources, its radio button and its row, and
 * both go to the same method, so tapping either one selects that method. The submit view goes to
 * onSubmit. unbind clears the four fields but leaves the listeners in place.
 */
package com.meltazo.lblcus.module.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    // This id is both a field and a click target. The same view is cast into rb_alipay and also
    // given a listener, and the label names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay' and method 'onAliPay'");
    target.rb_alipay = finder.castView(view, R.id.rb_alipay, "field 'rb_alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_weixin_pay, "field 'rb_weixin_pay' and method 'onWeixinPay'");
    target.rb_weixin_pay = finder.castView(view, R.id.rb_weixin_pay, "field 'rb_weixin_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWeixinPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin_pay, "method 'onWeixinPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWeixinPay();
      }
    });
    // findRequiredView throws if tv_submit is missing, so the layout must contain all seven ids
    // bound here.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_price = null;
    target.v_statu_bg = null;
    target.rb_alipay = null;
    target.rb_weixin_pay = null;
  }
}
