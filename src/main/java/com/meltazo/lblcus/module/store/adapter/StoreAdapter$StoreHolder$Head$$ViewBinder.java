/*
 * Fills the five view fields of StoreAdapter.StoreHolder.Head from a store-header layout and nulls
 * them on unbind. StoreHolder triggers the bind with its Head instance when the holder type is 3.
 */
package com.meltazo.lblcus.module.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class StoreAdapter$StoreHolder$Head$$ViewBinder<T extends StoreAdapter.StoreHolder.Head> implements ButterKnife.ViewBinder<T> {
  /**
   * Every ID is required, so a layout lacking any of these five views fails here rather than later
   * in onBindHeaderView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_business_logo_bg, "field 'sdv_business_logo_bg'");
    target.sdv_business_logo_bg = finder.castView(view, R.id.sdv_business_logo_bg, "field 'sdv_business_logo_bg'");
    view = finder.findRequiredView(source, R.id.sdv_business_logo, "field 'sdv_business_logo'");
    target.sdv_business_logo = finder.castView(view, R.id.sdv_business_logo, "field 'sdv_business_logo'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    // NetHead binds the same rb_collection ID. IDs only need to be unique within each inflated
    // layout, not across layouts.
    view = finder.findRequiredView(source, R.id.rb_collection, "field 'mRbCollection'");
    target.mRbCollection = finder.castView(view, R.id.rb_collection, "field 'mRbCollection'");
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType'");
    target.mTvUserType = finder.castView(view, R.id.tv_user_type, "field 'mTvUserType'");
  }

  /**
   * Nulls each field; later access through mHead needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.sdv_business_logo_bg = null;
    target.sdv_business_logo = null;
    target.tv_business_name = null;
    target.mRbCollection = null;
    target.mTvUserType = null;
  }
}
