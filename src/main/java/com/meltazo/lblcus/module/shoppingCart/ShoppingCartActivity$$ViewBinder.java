/*
 * Wires the cart activity's layout views into its public fields and routes clicks on the submit
 * view to onSubmit; unbind clears the same fields again. ButterKnife calls bind with a finder and
 * a source. Every lookup goes through findRequiredView, so a layout that lacks one of these ids
 * fails during bind with the quoted field description.
 */
package com.meltazo.lblcus.module.shoppingCart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ShoppingCartActivity$$ViewBinder<T extends com.meltazo.lblcus.module.shoppingCart.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.cb_allpick, "field 'cb_allpick'");
    target.cb_allpick = finder.castView(view, R.id.cb_allpick, "field 'cb_allpick'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // The listener is attached to the same view that was just cast into tv_submit.
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double press calls onSubmit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
  }

  @Override
  public void unbind(T target) {
    target.v_statu = null;
    target.cb_allpick = null;
    target.tv_submit = null;
    target.tv_title = null;
    target.tv_total_price = null;
  }
}
