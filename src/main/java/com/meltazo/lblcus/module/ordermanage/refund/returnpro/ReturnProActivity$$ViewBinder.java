/*
 * Wires ReturnProActivity to its layout. It puts the reason input and the status placeholder into
 * the activity's fields, and routes the back and submit views to goBack and returnSubmmit. unbind
 * clears only the two fields and leaves the click listeners on their views.
 */
package com.meltazo.lblcus.module.ordermanage.refund.returnpro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ReturnProActivity$$ViewBinder<T extends ReturnProActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so all four ids bound here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_return_pro, "field 'et_return_pro'");
    target.et_return_pro = finder.castView(view, R.id.et_return_pro, "field 'et_return_pro'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.ll_return_pro_back, "method 'goBack'");
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_pro_submmit, "method 'returnSubmmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.returnSubmmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_return_pro = null;
    target.v_statu = null;
  }
}
