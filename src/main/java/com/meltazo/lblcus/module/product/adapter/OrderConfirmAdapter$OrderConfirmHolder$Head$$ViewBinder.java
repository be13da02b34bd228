/*
 * Fills the header row's three address text views (consignee, phone and address) and nulls them on
 * unbind. OrderConfirmHolder calls ButterKnife.bind(head, itemView) only for the HEAD view type,
 * so the target here is the nested Head object, not the holder.
 */
package com.meltazo.lblcus.module.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class OrderConfirmAdapter$OrderConfirmHolder$Head$$ViewBinder<T extends OrderConfirmAdapter.OrderConfirmHolder.Head> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
    target.tv_consignee = finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override public void unbind(T target) {
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
  }
}
