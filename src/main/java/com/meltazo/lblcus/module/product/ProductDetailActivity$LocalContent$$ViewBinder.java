/*
 * Binds the twelve views of the local-store section to a LocalContent holder, and unbind nulls the
 * same twelve fields. bind resolves each id inside source, which is the root returned by inflating
 * the local ViewStub, so ids such as sdv_product_imag that also occur in the NetContent section
 * cannot clash.
 */
package com.meltazo.lblcus.module.product;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class ProductDetailActivity$LocalContent$$ViewBinder<T extends ProductDetailActivity.LocalContent> implements ButterKnife.ViewBinder<T> {
  /**
   * No listeners are attached here: bindViewData sets its click handlers on these views after
   * binding, capturing the loaded product.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view must exist in the inflated stub or findRequiredView throws with the
    // quoted description, so a layout missing any of these views fails as soon as the holder is
    // built.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'mTvStoreAddress'");
    target.mTvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'mTvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_store_tel, "field 'mTvStoreTel'");
    target.mTvStoreTel = finder.castView(view, R.id.tv_store_tel, "field 'mTvStoreTel'");
    view = finder.findRequiredView(source, R.id.tv_look_detail, "field 'mTvLookDetail'");
    target.mTvLookDetail = finder.castView(view, R.id.tv_look_detail, "field 'mTvLookDetail'");
    view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'mSdvProductImag'");
    target.mSdvProductImag = finder.castView(view, R.id.sdv_product_imag, "field 'mSdvProductImag'");
    view = finder.findRequiredView(source, R.id.ll_params_list, "field 'mLlParamsList'");
    target.mLlParamsList = finder.castView(view, R.id.ll_params_list, "field 'mLlParamsList'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.ll_prompt_list, "field 'mLlPromptList'");
    target.mLlPromptList = finder.castView(view, R.id.ll_prompt_list, "field 'mLlPromptList'");
    view = finder.findRequiredView(source, R.id.iv_params, "field 'mIvParams'");
    target.mIvParams = finder.castView(view, R.id.iv_params, "field 'mIvParams'");
    // ll_address and ll_tel are the rows that bindViewData hides when the address or phone is
    // empty, so they are bound separately from the text views inside them.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'll_tel'");
    target.ll_tel = finder.castView(view, R.id.ll_tel, "field 'll_tel'");
    view = finder.findRequiredView(source, R.id.ll_goto_store, "field 'mLlGotoStore'");
    target.mLlGotoStore = finder.castView(view, R.id.ll_goto_store, "field 'mLlGotoStore'");
  }

  @Override public void unbind(T target) {
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvStoreTel = null;
    target.mTvLookDetail = null;
    target.mSdvProductImag = null;
    target.mLlParamsList = null;
    target.mImageView = null;
    target.mLlPromptList = null;
    target.mIvParams = null;
    target.ll_address = null;
    target.ll_tel = null;
    target.mLlGotoStore = null;
  }
}
