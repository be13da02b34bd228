/*
 * Connects ConfirmOrerActivity's layout to its fields. bind looks up the status background, the
 * total price text and the product list by ID, casts the latter two to their field types, and
 * wires clicks on the submit view to onSubmit through a debouncing listener. Every lookup is
 * required, so a missing ID makes binding fail. unbind clears the three fields but leaves the
 * click listener on the submit view.
 */
package com.meltazo.lblcus.module.product.co;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ConfirmOrerActivity$$ViewBinder<T extends ConfirmOrerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.rv_pro_list, "field 'rv_pro_list'");
    target.rv_pro_list = finder.castView(view, R.id.rv_pro_list, "field 'rv_pro_list'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.tv_total_price = null;
    target.rv_pro_list = null;
  }
}
