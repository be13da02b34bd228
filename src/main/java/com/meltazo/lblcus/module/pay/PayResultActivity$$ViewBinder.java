/*
 * Looks up the status placeholder and the product list for PayResultActivity, failing at bind time
 * if either id is missing from its layout. unbind clears both fields.
 */
package com.meltazo.lblcus.module.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.rv_pro_list, "field 'rv_pro_list'");
    target.rv_pro_list = finder.castView(view, R.id.rv_pro_list, "field 'rv_pro_list'");
  }

  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.rv_pro_list = null;
  }
}
