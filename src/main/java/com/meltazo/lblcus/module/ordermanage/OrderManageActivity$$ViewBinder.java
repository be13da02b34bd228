/*
 * Wires OrderManageActivity's tab strip, pager and status view from the layout, and attaches a
 * click listener on the back layout that calls back. bind requires every id to be present and
 * casts the tab strip and pager to their types. unbind clears the three fields, while the listener
 * stays on the back view.
 */
package com.meltazo.lblcus.module.ordermanage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OrderManageActivity$$ViewBinder<T extends OrderManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = (SmartTabLayout) finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = (View) finder.findRequiredView(source, R.id.vp_order_manage, "field 'vp_order_manage'");
    target.vp_order_manage = (ViewPager) finder.castView(view, R.id.vp_order_manage, "field 'vp_order_manage'");
    view = (View) finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = (View) finder.findRequiredView(source, R.id.ll_order_manage_back, "method 'back'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewpagertab = null;
    target.vp_order_manage = null;
    target.v_statu = null;
  }
}
