/*
 * Fills the three address views of the order list's head row into an OrderConfirmHolder.Head, and
 * nulls them on unbind. The holder binds its Head object, not itself, when the view type is HEAD,
 * so these lookups run against the head layout. Each id is required, so a missing one makes the
 * bind fail.
 */
package com.meltazo.lblcus.module.product.co.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class OrderConfirmAdapter$OrderConfirmHolder$Head$$ViewBinder<T extends OrderConfirmAdapter.OrderConfirmHolder.Head> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
    target.tv_consignee = (TextView) finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override
  public void unbind(T target) {
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
  }
}
