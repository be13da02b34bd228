/*
 * Connects the twelve annotated view fields of StoreAdapter.NetHead to the views of an inflated
 * local-store header, and clears them again. LocalStoreHolder reaches bind through
 * ButterKnife.bind(mNetHead, itemView), with the item view as the source. unbind drops every
 * reference. Each view is looked up and cast one at a time. A missing ID stops binding at that
 * field.
 */
package com.meltazo.lblcus.module.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class StoreAdapter$NetHead$$ViewBinder<T extends StoreAdapter.NetHead> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the ID is absent from
   * source. castView converts the found view to the field's declared type. So every layout used
   * with NetHead must contain all twelve IDs, each with a compatible view class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'");
    target.mTvDec = finder.castView(view, R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_logistics, "field 'mIvLogistics'");
    target.mIvLogistics = finder.castView(view, R.id.iv_logistics, "field 'mIvLogistics'");
    // tv_tel is stored in an ImageView field, so the view with that ID in the header layout has to
    // be an ImageView or a subclass for this cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.iv_wifi, "field 'mIvWifi'");
    target.mIvWifi = finder.castView(view, R.id.iv_wifi, "field 'mIvWifi'");
    view = finder.findRequiredView(source, R.id.iv_park, "field 'mIvPark'");
    target.mIvPark = finder.castView(view, R.id.iv_park, "field 'mIvPark'");
    view = finder.findRequiredView(source, R.id.ll_man_youhui_content, "field 'mLlManYouhuiContent'");
    target.mLlManYouhuiContent = finder.castView(view, R.id.ll_man_youhui_content, "field 'mLlManYouhuiContent'");
    view = finder.findRequiredView(source, R.id.ll_man_youhui, "field 'mLlManYouhui'");
    target.mLlManYouhui = finder.castView(view, R.id.ll_man_youhui, "field 'mLlManYouhui'");
    view = finder.findRequiredView(source, R.id.view_pager_banner, "field 'mViewPagerBanner'");
    target.mViewPagerBanner = finder.castView(view, R.id.view_pager_banner, "field 'mViewPagerBanner'");
    view = finder.findRequiredView(source, R.id.rb_collection, "field 'mRbCollection'");
    target.mRbCollection = finder.castView(view, R.id.rb_collection, "field 'mRbCollection'");
    view = finder.findRequiredView(source, R.id.ll_banner_content, "field 'mLlBannerContent'");
    target.mLlBannerContent = finder.castView(view, R.id.ll_banner_content, "field 'mLlBannerContent'");
  }

  /**
   * Sets every bound field back to null so the holder object stops referencing the header's views.
   * The target must be bound again before these fields are read.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDec = null;
    target.mTvAddress = null;
    target.mIvLogistics = null;
    target.mTvTel = null;
    target.mIvWifi = null;
    target.mIvPark = null;
    target.mLlManYouhuiContent = null;
    target.mLlManYouhui = null;
    target.mViewPagerBanner = null;
    target.mRbCollection = null;
    target.mLlBannerContent = null;
  }
}
