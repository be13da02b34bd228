/*
 * Copies each view of the sale order fragment's inflated layout into its matching field, then
 * hangs click listeners on three of them that call the fragment's add, minus and ok. bind runs
 * when the fragment binds its view and must come before any code that reads these fields. unbind
 * is its counterpart and sets every field back to null. Both methods use the same seventeen
 * fields, so a field added to or removed from the fragment must be changed in both.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

// Generated code from Butter Knife. Do not modify!
public class SaleOrderFragment$$ViewBinder<T extends com.meltazo.lblcus.module.product.fragment.SaleOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call gets the view by id, and its description string names the field in
   * the error raised when the layout has no such view. So a layout missing any of these ids fails
   * here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    target.sdv_product_imag = finder.castView(view, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
    target.tv_kucun = finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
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
    // The description names both the field and the click method, because this one view fills a
    // field and also triggers an action.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'add'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    // DebouncingOnClickListener drops quick repeated clicks, so one burst of taps raises the count
    // at most once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'minus'");
    target.mIvMinus = finder.castView(view, R.id.iv_minus, "field 'mIvMinus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.minus();
        }
      });
    // This and the last three views are fields only and get no listener here.
    view = finder.findRequiredView(source, R.id.ll_pro_order_bg, "field 'mLlProOrderBg'");
    target.mLlProOrderBg = finder.castView(view, R.id.ll_pro_order_bg, "field 'mLlProOrderBg'");
    // The confirm view triggers ok, which checks the fragment's prepare flag before it goes on.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'ok'");
    target.mTvSale = finder.castView(view, R.id.tv_sale, "field 'mTvSale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ok();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_buy_statu, "field 'mLlBuyStatu'");
    target.mLlBuyStatu = finder.castView(view, R.id.ll_buy_statu, "field 'mLlBuyStatu'");
    view = finder.findRequiredView(source, R.id.rg_color, "field 'mRgColor'");
    target.mRgColor = finder.castView(view, R.id.rg_color, "field 'mRgColor'");
    view = finder.findRequiredView(source, R.id.rg_size, "field 'mRgSize'");
    target.mRgSize = finder.castView(view, R.id.rg_size, "field 'mRgSize'");
  }

  /**
   * Only the fields are nulled. The listeners stay on the views, and they hold the target until
   * the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.sdv_product_imag = null;
    target.tv_price = null;
    target.tv_kucun = null;
    target.tv_limit_buy = null;
    target.tv_num = null;
    target.ll_color = null;
    target.ll_size = null;
    target.tv_color_name = null;
    target.tv_size_name = null;
    target.tv_color_size = null;
    target.mIvAdd = null;
    target.mIvMinus = null;
    target.mLlProOrderBg = null;
    target.mTvSale = null;
    target.mLlBuyStatu = null;
    target.mRgColor = null;
    target.mRgSize = null;
  }
}
