/*
 * Binds MsgHolder's picture field. bind looks up sdv_imag as a required view inside the row and
 * casts it to CBSimpleDraweeView, and unbind clears the field. Because the view is required, a row
 * layout without that id makes binding fail.
 */
package com.meltazo.lblcus.module.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class MsgHolder$$ViewBinder<T extends MsgHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sdv_imag, "field 'sdv_imag'");
    target.sdv_imag = (CBSimpleDraweeView) finder.castView(view, R.id.sdv_imag, "field 'sdv_imag'");
  }

  @Override public void unbind(T target) {
    target.sdv_imag = null;
  }
}
