/*
 * Finds the view with id tv_name in the item view and stores it as the holder's mTvName TextView;
 * unbind clears that field again.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class CityListAdapter$CityHolder$$ViewBinder<T extends com.meltazo.lblcus.module.home.sales.adapter.CityListAdapter.CityHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
