/*
 * Binds the five product-cell fields of StoreAdapter.StoreHolder.Item to views of an inflated
 * product layout, and releases them on unbind. StoreHolder performs the bind when its type is 1,
 * and NetStoreAdapter.onBindItemView then writes into these fields.
 */
package com.meltazo.lblcus.module.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class StoreAdapter$StoreHolder$Item$$ViewBinder<T extends StoreAdapter.StoreHolder.Item> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required ID in source and casts it to the field's type, so the four text IDs
   * must be TextViews and the image ID a SimpleDraweeView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    target.sdv_product_imag = finder.castView(view, R.id.sdv_product_imag, "field 'sdv_product_imag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_item_oldprice, "field 'tv_item_oldprice'");
    target.tv_item_oldprice = finder.castView(view, R.id.tv_item_oldprice, "field 'tv_item_oldprice'");
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'tv_yonjin'");
    target.tv_yonjin = finder.castView(view, R.id.tv_yonjin, "field 'tv_yonjin'");
  }

  /**
   * Clears exactly the five references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.sdv_product_imag = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_item_oldprice = null;
    target.tv_yonjin = null;
  }
}
