/*
 * Fills CityListActivity's two @Bind fields from its views in bind and sets them back to null in
 * unbind.
 */
package com.meltazo.lblcus.module.home.sales;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class CityListActivity$$ViewBinder<T extends com.meltazo.lblcus.module.home.sales.CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // both fields are non-null after bind.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'mVStatuBg'");
    target.mVStatuBg = view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    // castView converts the found View to the RecyclerView type of mRvContent.
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mVStatuBg = null;
    target.mRvContent = null;
  }
}
