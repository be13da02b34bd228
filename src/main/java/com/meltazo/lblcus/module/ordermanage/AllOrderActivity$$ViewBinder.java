/*
 * Wires AllOrderActivity's views and back button. The list field rv_all_order is read from the
 * rv_content id, while the refresh container and status view use their own ids. A debounced click
 * listener on the back layout calls goBack. unbind nulls the three fields but leaves the click
 * listener on its view.
 */
package com.meltazo.lblcus.module.ordermanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;

public class AllOrderActivity$$ViewBinder<T extends AllOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field rather than the id, so a binding error reports
    // rv_all_order.
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rv_all_order'");
    target.rv_all_order = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_all_order'");
    view = (View) finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = (View) finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = (View) finder.findRequiredView(source, R.id.ll_all_order_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_all_order = null;
    target.en_rview = null;
    target.v_statu = null;
  }
}
