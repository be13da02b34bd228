/*
 * Wires WeChatPayActivity to its layout for Butter Knife. bind looks up each view by id, casts it
 * to the type of the matching field and attaches click listeners that call the activity's handler
 * methods. unbind clears the view fields again. Each findRequiredView call fails with the given
 * description if the layout lacks that id.
 */
package com.meltazo.lblcus.module.user.account.wechat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class WeChatPayActivity$$ViewBinder<T extends WeChatPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_wechat_phone, "field 'et_wechat_phone'");
    target.et_wechat_phone = (TextView) finder.castView(view, R.id.et_wechat_phone, "field 'et_wechat_phone'");
    view = finder.findRequiredView(source, R.id.et_wechat_pay_code, "field 'et_wechat_pay_code'");
    target.et_wechat_pay_code = (EditText) finder.castView(view, R.id.et_wechat_pay_code, "field 'et_wechat_pay_code'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'et_wechat' and method 'getWeChat'");
    target.et_wechat = (EditText) finder.castView(view, R.id.et_wechat, "field 'et_wechat'");
    // DebouncingOnClickListener drops further clicks on any bound view until the current click has
    // been dispatched, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getWeChat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btn_wechat' and method 'onSubmit'");
    target.btn_wechat = (Button) finder.castView(view, R.id.btn_wechat, "field 'btn_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onGetCode'");
    target.tv_validate = (TextView) finder.castView(view, R.id.tv_validate, "field 'tv_validate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    // The back row has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_wechat_pay_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_wechat_phone = null;
    target.et_wechat_pay_code = null;
    target.et_wechat = null;
    target.btn_wechat = null;
    target.tv_validate = null;
    target.v_statu = null;
  }
}
