/*
 * Looks up each view the evaluation screen needs by id and casts it into the matching field of the
 * target activity. It also attaches click handlers that call the activity's goBack and submmit
 * methods. bind must run before the activity reads those fields. unbind later sets the same seven
 * view fields back to null.
 */
package com.meltazo.lblcus.module.ordermanage.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_evaluate1, "field 'iv_evaluate1'");
    target.iv_evaluate1 = finder.castView(view, R.id.iv_evaluate1, "field 'iv_evaluate1'");
    view = finder.findRequiredView(source, R.id.iv_evaluate2, "field 'iv_evaluate2'");
    target.iv_evaluate2 = finder.castView(view, R.id.iv_evaluate2, "field 'iv_evaluate2'");
    view = finder.findRequiredView(source, R.id.iv_evaluate3, "field 'iv_evaluate3'");
    target.iv_evaluate3 = finder.castView(view, R.id.iv_evaluate3, "field 'iv_evaluate3'");
    view = finder.findRequiredView(source, R.id.iv_evaluate4, "field 'iv_evaluate4'");
    target.iv_evaluate4 = finder.castView(view, R.id.iv_evaluate4, "field 'iv_evaluate4'");
    view = finder.findRequiredView(source, R.id.iv_evaluate5, "field 'iv_evaluate5'");
    target.iv_evaluate5 = finder.castView(view, R.id.iv_evaluate5, "field 'iv_evaluate5'");
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'et_evaluate'");
    target.et_evaluate = finder.castView(view, R.id.et_evaluate, "field 'et_evaluate'");
    // v_statu is a plain View field, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_back, "method 'goBack'");
    // DebouncingOnClickListener drops a repeated click that arrives before it has re-enabled
    // itself, so a quick double tap runs goBack or submmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_submmit, "method 'submmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submmit();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.iv_evaluate1 = null;
    target.iv_evaluate2 = null;
    target.iv_evaluate3 = null;
    target.iv_evaluate4 = null;
    target.iv_evaluate5 = null;
    target.et_evaluate = null;
    target.v_statu = null;
  }
}
