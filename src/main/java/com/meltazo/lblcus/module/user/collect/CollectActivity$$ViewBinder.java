/*
 * Links CollectActivity's tab images, tab labels and status view to their ids, and wires clicks on
 * the back area to goBack; unbind clears those fields.
 */
package com.meltazo.lblcus.module.user.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, so the activity's layout must hold every id
    // listed here.
    view = finder.findRequiredView(source, R.id.iv_collect_pro, "field 'iv_collect_pro'");
    target.iv_collect_pro = finder.castView(view, R.id.iv_collect_pro, "field 'iv_collect_pro'");
    view = finder.findRequiredView(source, R.id.iv_collect_store, "field 'iv_collect_store'");
    target.iv_collect_store = finder.castView(view, R.id.iv_collect_store, "field 'iv_collect_store'");
    view = finder.findRequiredView(source, R.id.tv_collect_pro, "field 'tv_collect_pro'");
    target.tv_collect_pro = finder.castView(view, R.id.tv_collect_pro, "field 'tv_collect_pro'");
    view = finder.findRequiredView(source, R.id.tv_collect_store, "field 'tv_collect_store'");
    target.tv_collect_store = finder.castView(view, R.id.tv_collect_store, "field 'tv_collect_store'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    // The status view is kept as a plain View, so it needs no cast.
    target.v_statu = view;
    // Bound only for goBack, so unbind leaves it alone; its clicks are debounced against quick
    // double taps.
    view = finder.findRequiredView(source, R.id.ll_collect_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_collect_pro = null;
    target.iv_collect_store = null;
    target.tv_collect_pro = null;
    target.tv_collect_store = null;
    target.v_statu = null;
  }
}
