/*
 * Connects LogisticalActivity's annotated fields to views in its layout and sends back-button
 * clicks to goBack. bind must run after the layout is in place, because every lookup is required.
 * unbind clears the view fields but leaves the click listener on its view.
 */
package com.meltazo.lblcus.module.ordermanage.logistical;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class LogisticalActivity$$ViewBinder<T extends LogisticalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout,
    // and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_logistics_id, "field 'tv_logistics_id'");
    target.tv_logistics_id = finder.castView(view, R.id.tv_logistics_id, "field 'tv_logistics_id'");
    view = finder.findRequiredView(source, R.id.tv_logistics_proname, "field 'tv_logistics_proname'");
    target.tv_logistics_proname = finder.castView(view, R.id.tv_logistics_proname, "field 'tv_logistics_proname'");
    view = finder.findRequiredView(source, R.id.sdv_logistics, "field 'sdv_logistics'");
    target.sdv_logistics = finder.castView(view, R.id.sdv_logistics, "field 'sdv_logistics'");
    view = finder.findRequiredView(source, R.id.rv_logistical, "field 'rv_logistical'");
    target.rv_logistical = finder.castView(view, R.id.rv_logistical, "field 'rv_logistical'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.ll_logistical_back, "method 'goBack'");
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_logistics_id = null;
    target.tv_logistics_proname = null;
    target.sdv_logistics = null;
    target.rv_logistical = null;
    target.v_statu = null;
  }
}
