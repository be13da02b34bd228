/*
 * Connects the views of BuyOrderFragment's layout to the fragment's public fields and attaches its
 * four click handlers. bind must run against the inflated layout before the fragment reads any of
 * these fields. unbind reverses only the field assignments.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class BuyOrderFragment$$ViewBinder<T extends com.meltazo.lblcus.module.product.fragment.BuyOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and cast to the field's type, then assigned. If a view
   * is missing or has the wrong type, the quoted description is what names the failing field or
   * method in the error, so it must match the member it binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    target.sdv_product_imag = finder.castView(view, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
    target.tv_kucun = finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
    view = finder.findRequiredView(source, R.id.rg_color, "field 'rg_color'");
    target.rg_color = finder.castView(view, R.id.rg_color, "field 'rg_color'");
    view = finder.findRequiredView(source, R.id.rg_size, "field 'rg_size'");
    target.rg_size = finder.castView(view, R.id.rg_size, "field 'rg_size'");
    view = finder.findRequiredView(source, R.id.tv_limit_buy, "field 'tv_limit_buy'");
    target.tv_limit_buy = finder.castView(view, R.id.tv_limit_buy, "field 'tv_limit_buy'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.ll_color, "field 'll_color'");
    target.ll_color = finder.castView(view, R.id.ll_color, "field 'll_color'");
    view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
    target.ll_size = finder.castView(view, R.id.ll_size, "field 'll_size'");
    view = finder.findRequiredView(source, R.id.tv_color_name, "field 'tv_color_name'");
    target.tv_color_name = finder.castView(view, R.id.tv_color_name, "field 'tv_color_name'");
    view = finder.findRequiredView(source, R.id.tv_size_name, "field 'tv_size_name'");
    target.tv_size_name = finder.castView(view, R.id.tv_size_name, "field 'tv_size_name'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'tv_color_size'");
    target.tv_color_size = finder.castView(view, R.id.tv_color_size, "field 'tv_color_size'");
    // tv_want_buy is both a field and a click target, so the same found view is stored and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.tv_want_buy, "field 'tv_want_buy' and method 'buy'");
    target.tv_want_buy = finder.castView(view, R.id.tv_want_buy, "field 'tv_want_buy'");
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not run buy twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'addCart'");
    target.tv_add_cart = finder.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Unlike the other handlers, addCart receives the clicked view, which it disables while
        // its request is pending.
        target.addCart(p0);
      }
    });
    // iv_add and iv_minus have no fields in the fragment; only their listeners are attached, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'add'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minus, "method 'minus'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.minus();
      }
    });
  }

  /**
   * Clears every field that bind assigned. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.sdv_product_imag = null;
    target.tv_price = null;
    target.tv_kucun = null;
    target.rg_color = null;
    target.rg_size = null;
    target.tv_limit_buy = null;
    target.tv_num = null;
    target.ll_color = null;
    target.ll_size = null;
    target.tv_color_name = null;
    target.tv_size_name = null;
    target.tv_color_size = null;
    target.tv_want_buy = null;
    target.tv_add_cart = null;
  }
}
