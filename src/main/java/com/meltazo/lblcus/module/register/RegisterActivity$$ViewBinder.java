/*
 * Wires the register screen's views into a RegisterActivity. bind looks up each required view in
 * source, casts it into the matching public field and attaches a debounced click listener that
 * forwards to onGetVCode. unbind clears the same seven fields so the activity no longer holds
 * references to the views.
 */
package com.meltazo.lblcus.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_register_uicon, "field 'sdv_register_uicon'");
    target.sdv_register_uicon = finder.castView(view, R.id.sdv_register_uicon, "field 'sdv_register_uicon'");
    view = finder.findRequiredView(source, R.id.et_register_uid, "field 'et_register_uid'");
    target.et_register_uid = finder.castView(view, R.id.et_register_uid, "field 'et_register_uid'");
    // One lookup feeds both the tv_register_getVCode field and its click listener. The
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run
    // onGetVCode twice.
    view = finder.findRequiredView(source, R.id.tv_register_getVCode, "field 'tv_register_getVCode' and method 'onGetVCode'");
    target.tv_register_getVCode = finder.castView(view, R.id.tv_register_getVCode, "field 'tv_register_getVCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetVCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_vCode, "field 'et_register_vCode'");
    target.et_register_vCode = finder.castView(view, R.id.et_register_vCode, "field 'et_register_vCode'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'et_register_pwd'");
    target.et_register_pwd = finder.castView(view, R.id.et_register_pwd, "field 'et_register_pwd'");
    view = finder.findRequiredView(source, R.id.et_regiser_mCode, "field 'et_regiser_mCode'");
    target.et_regiser_mCode = finder.castView(view, R.id.et_regiser_mCode, "field 'et_regiser_mCode'");
    // statu_bg is declared as a plain View, so it is assigned without the cast step the other
    // fields use.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'statu_bg'");
    target.statu_bg = view;
  }

  /**
   * Nulls each field that bind set, in the same order. The click listener stays attached to the
   * view itself.
   */
  @Override public void unbind(T target) {
    target.sdv_register_uicon = null;
    target.et_register_uid = null;
    target.tv_register_getVCode = null;
    target.et_register_vCode = null;
    target.et_register_pwd = null;
    target.et_regiser_mCode = null;
    target.statu_bg = null;
  }
}
