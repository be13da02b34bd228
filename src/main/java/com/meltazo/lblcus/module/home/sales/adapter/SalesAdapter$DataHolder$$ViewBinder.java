/*
 * Connects SalesAdapter.DataHolder's seven item-row fields to their views. DataHolder calls
 * ButterKnife.bind only for item rows, so bind runs only for views inflated from the item layout.
 * unbind reverses it.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SalesAdapter$DataHolder$$ViewBinder<T extends SalesAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_sales_title, "field 'tv_item_home_sales_title'");
    target.tv_item_home_sales_title = finder.castView(view, R.id.tv_item_home_sales_title, "field 'tv_item_home_sales_title'");
    view = (View) finder.findRequiredView(source, R.id.sdv_item_home_sales_pic, "field 'sdv_item_home_sales_pic'");
    target.sdv_item_home_sales_pic = finder.castView(view, R.id.sdv_item_home_sales_pic, "field 'sdv_item_home_sales_pic'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_sales_price, "field 'tv_item_home_sales_price'");
    target.tv_item_home_sales_price = finder.castView(view, R.id.tv_item_home_sales_price, "field 'tv_item_home_sales_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_sales_yj, "field 'tv_item_home_sales_yj'");
    target.tv_item_home_sales_yj = finder.castView(view, R.id.tv_item_home_sales_yj, "field 'tv_item_home_sales_yj'");
    view = (View) finder.findRequiredView(source, R.id.tv_older_price, "field 'tv_older_price'");
    target.tv_older_price = finder.castView(view, R.id.tv_older_price, "field 'tv_older_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_isNow, "field 'tv_isNow'");
    target.tv_isNow = finder.castView(view, R.id.tv_isNow, "field 'tv_isNow'");
    view = (View) finder.findRequiredView(source, R.id.rb_collection, "field 'rb_collection'");
    target.rb_collection = finder.castView(view, R.id.rb_collection, "field 'rb_collection'");
  }

  @Override 
  public void unbind(T target) {
    target.tv_item_home_sales_title = null;
    target.sdv_item_home_sales_pic = null;
    target.tv_item_home_sales_price = null;
    target.tv_item_home_sales_yj = null;
    target.tv_older_price = null;
    target.tv_isNow = null;
    target.rb_collection = null;
  }
}
