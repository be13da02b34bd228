/*
 * Connects WithDrawAdapter.ViewHolder's four fields to their views. bind looks up each id in
 * source, fails with the quoted field name if it is missing, and casts the view to the field's
 * type. The ViewHolder calls ButterKnife.bind only for non-footer rows.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class WithDrawAdapter$ViewHolder$$ViewBinder<T extends WithDrawAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sdv_img, "field 'sdv_img'");
    target.sdv_img = finder.castView(view, R.id.sdv_img, "field 'sdv_img'");
    view = (View) finder.findRequiredView(source, R.id.tv_businnes_name, "field 'tv_businnes_name'");
    target.tv_businnes_name = finder.castView(view, R.id.tv_businnes_name, "field 'tv_businnes_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = (View) finder.findRequiredView(source, R.id.cb_checked, "field 'cb_checked'");
    target.cb_checked = finder.castView(view, R.id.cb_checked, "field 'cb_checked'");
  }

  @Override 
  public void unbind(T target) {
    target.sdv_img = null;
    target.tv_businnes_name = null;
    target.tv_price = null;
    target.cb_checked = null;
  }
}
