/*
 * Wires CashAccountActivity to its layout. bind looks up each required view id under source and
 * stores the three account labels and v_statu into the activity's fields. It also attaches
 * debounced click listeners that forward to goSetBankCard, goSetWeChatPay, goSetAliPay and goBack.
 * bind must run before the activity reads those fields, because they stay null until then; unbind
 * clears the four field references again.
 */
package com.meltazo.lblcus.module.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class CashAccountActivity$$ViewBinder<T extends com.meltazo.lblcus.module.user.account.CashAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent from the layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.cash_account_bank, "field 'cash_account_bank'");
    target.cash_account_bank = finder.castView(view, R.id.cash_account_bank, "field 'cash_account_bank'");
    view = finder.findRequiredView(source, R.id.cash_account_wechat, "field 'cash_account_wechat'");
    target.cash_account_wechat = finder.castView(view, R.id.cash_account_wechat, "field 'cash_account_wechat'");
    view = finder.findRequiredView(source, R.id.cash_account_alipay, "field 'cash_account_alipay'");
    target.cash_account_alipay = finder.castView(view, R.id.cash_account_alipay, "field 'cash_account_alipay'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.rl_set_bank_card, "method 'goSetBankCard'");
    // The debouncing listener drops clicks that arrive in rapid succession after one it has just
    // accepted, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goSetBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_wechatpay, "method 'goSetWeChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goSetWeChatPay();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_alipay, "method 'goSetAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goSetAliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_accounte_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.cash_account_bank = null;
    target.cash_account_wechat = null;
    target.cash_account_alipay = null;
    target.v_statu = null;
  }
}
