/*
 * Connects WithDrawFragment's five view fields to the inflated dialog layout and wires four more
 * views to its click methods. Those four views (rl_account, iv_close, ll_all_check, tv_ok) are
 * looked up only to attach listeners and are never stored, so unbind clears just the five fields.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class WithDrawFragment$$ViewBinder<T extends WithDrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws an exception naming the field; castView does
    // the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check'");
    target.tv_all_check = finder.castView(view, R.id.tv_all_check, "field 'tv_all_check'");
    view = finder.findRequiredView(source, R.id.cb_all_check, "field 'cb_all_check'");
    target.cb_all_check = finder.castView(view, R.id.cb_all_check, "field 'cb_all_check'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tv_bank_account'");
    target.tv_bank_account = finder.castView(view, R.id.tv_bank_account, "field 'tv_bank_account'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    // Only a listener is attached here; the description names the method because no field is
    // bound.
    view = finder.findRequiredView(source, R.id.rl_account, "method 'onSetAccount'");
    // Debouncing drops a repeat click that arrives before the first is handled, so one tap opens
    // the account chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_check, "method 'onAllCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheck();
      }
    });
    // A fast double tap on the confirm view therefore triggers onSubmit only once.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }
  @Override
  public void unbind(T target) {
    target.tv_all_check = null;
    target.cb_all_check = null;
    target.rv_content = null;
    target.tv_bank_account = null;
    target.tv_total_money = null;
  }
}
