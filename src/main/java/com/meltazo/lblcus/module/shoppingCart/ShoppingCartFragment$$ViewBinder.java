/*
 * Binds the cart fragment's views into its fields and routes taps on the submit view to onSubmit;
 * unbind clears every field it set. Compared with the activity's binder, it also fills
 * recyclerView, tv_cart_edit and mRlShopStatu, which the fragment uses directly instead of calling
 * findViewById. Each lookup is required, so a missing id in the inflated layout throws during bind
 * and names the field.
 */
package com.meltazo.lblcus.module.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ShoppingCartFragment$$ViewBinder<T extends com.meltazo.lblcus.module.shoppingCart.ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.cb_allpick, "field 'cb_allpick'");
    target.cb_allpick = finder.castView(view, R.id.cb_allpick, "field 'cb_allpick'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // The listener goes on the view found for tv_submit. The debouncing base class ignores taps in
    // quick succession, so one press calls onSubmit once.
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
    view = finder.findRequiredView(source, R.id.store_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.store_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cart_edit, "field 'tv_cart_edit'");
    target.tv_cart_edit = finder.castView(view, R.id.tv_cart_edit, "field 'tv_cart_edit'");
    // mRlShopStatu is package-private. The binder can still assign it because it sits in the same
    // package.
    view = finder.findRequiredView(source, R.id.rl_shop_statu, "field 'mRlShopStatu'");
    target.mRlShopStatu = finder.castView(view, R.id.rl_shop_statu, "field 'mRlShopStatu'");
  }

  @Override
  public void unbind(T target) {
    target.v_statu = null;
    target.cb_allpick = null;
    target.tv_submit = null;
    target.tv_title = null;
    target.tv_total_price = null;
    target.recyclerView = null;
    target.tv_cart_edit = null;
    target.mRlShopStatu = null;
  }
}
