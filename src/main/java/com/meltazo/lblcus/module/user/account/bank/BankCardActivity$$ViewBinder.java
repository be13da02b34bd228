/*
 * Connects the bank card screen's views to the activity's fields and sends its clicks to the
 * activity's handler methods, using ButterKnife's Finder. bind looks up each id with
 * findRequiredView and casts it to the field's type with castView. For clickable ids it attaches a
 * DebouncingOnClickListener that calls the matching method. The text passed with each lookup names
 * the field or method that needed that view. unbind clears the same fields, so bind must have run
 * before the activity reads any of them.
 */
package com.meltazo.lblcus.module.user.account.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_card_phone, "field 'et_bank_card_phone'");
    target.et_bank_card_phone = finder.castView(view, R.id.et_bank_card_phone, "field 'et_bank_card_phone'");
    view = finder.findRequiredView(source, R.id.tv_set_bank, "field 'tv_set_bank'");
    target.tv_set_bank = finder.castView(view, R.id.tv_set_bank, "field 'tv_set_bank'");
    // btn_set_bank is both a field and a click target, so the one looked-up view gets the field
    // assignment and also the listener that calls setBankCard.
    view = finder.findRequiredView(source, R.id.btn_set_bank, "field 'btn_set_bank' and method 'setBankCard'");
    target.btn_set_bank = finder.castView(view, R.id.btn_set_bank, "field 'btn_set_bank'");
    // The debouncing listener drops rapid repeat clicks, which adds to setBankCard's own button
    // disabling against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    target.et_bank_card_name = finder.castView(view, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    view = finder.findRequiredView(source, R.id.et_bank_cardid, "field 'et_bank_cardid'");
    target.et_bank_cardid = finder.castView(view, R.id.et_bank_cardid, "field 'et_bank_cardid'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    // v_statu is declared as a plain View, so it is assigned without castView.
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.et_bank_card_code, "field 'et_bank_card_code'");
    target.et_bank_card_code = finder.castView(view, R.id.et_bank_card_code, "field 'et_bank_card_code'");
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onSetValidte'");
    target.tv_validate = finder.castView(view, R.id.tv_validate, "field 'tv_validate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only onSetValidte receives the clicked view, which it disables for the length of the
        // code countdown.
        target.onSetValidte(p0);
      }
    });
    // ll_set_bank and ll_bank_carde_back are bound only for clicks and have no fields, which is
    // why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.ll_set_bank, "method 'setBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBank();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_carde_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Only the eight view fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_bank_card_phone = null;
    target.tv_set_bank = null;
    target.btn_set_bank = null;
    target.et_bank_card_name = null;
    target.et_bank_cardid = null;
    target.v_statu = null;
    target.et_bank_card_code = null;
    target.tv_validate = null;
  }
}
