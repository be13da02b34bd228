/*
 * Connects JionRuleActivity's status background view and description TextView to its fields,
 * failing if either id is absent.
 */
package com.meltazo.lblcus.module.share;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class JionRuleActivity$$ViewBinder<T extends JionRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tv_dec'");
    target.tv_dec = finder.castView(view, R.id.tv_dec, "field 'tv_dec'");
  }

  /**
   * Leaves the rule text set on tv_dec. Only the references are dropped.
   */
  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.tv_dec = null;
  }
}
