/*
 * Binds the eight views of the online-product section to a NetContent holder, looking each id up
 * inside the root that inflating the net ViewStub returns, and unbind nulls the same eight fields.
 * Six of the ids are shared with the local section's binder; the lookups stay apart because each
 * searches only its own inflated root.
 */
package com.meltazo.lblcus.module.product;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class ProductDetailActivity$NetContent$$ViewBinder<T extends ProductDetailActivity.NetContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so the net layout
    // must contain all eight views.
    view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'mSdvProductImag'");
    target.mSdvProductImag = finder.castView(view, R.id.sdv_product_imag, "field 'mSdvProductImag'");
    view = finder.findRequiredView(source, R.id.ll_params_list, "field 'mLlParamsList'");
    target.mLlParamsList = finder.castView(view, R.id.ll_params_list, "field 'mLlParamsList'");
    view = finder.findRequiredView(source, R.id.ll_prompt_list, "field 'mLlPromptList'");
    target.mLlPromptList = finder.castView(view, R.id.ll_prompt_list, "field 'mLlPromptList'");
    view = finder.findRequiredView(source, R.id.iv_params, "field 'mIvParams'");
    target.mIvParams = finder.castView(view, R.id.iv_params, "field 'mIvParams'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_look_detail, "field 'mTvLookDetail'");
    target.mTvLookDetail = finder.castView(view, R.id.tv_look_detail, "field 'mTvLookDetail'");
    view = finder.findRequiredView(source, R.id.tv_factory_name, "field 'mTvFactoryName'");
    target.mTvFactoryName = finder.castView(view, R.id.tv_factory_name, "field 'mTvFactoryName'");
    // iv_go_shopping_room gets no listener here; bindViewData adds one that opens the store page.
    view = finder.findRequiredView(source, R.id.iv_go_shopping_room, "field 'mIvGoShoppingRoom'");
    target.mIvGoShoppingRoom = finder.castView(view, R.id.iv_go_shopping_room, "field 'mIvGoShoppingRoom'");
  }

  @Override public void unbind(T target) {
    target.mSdvProductImag = null;
    target.mLlParamsList = null;
    target.mLlPromptList = null;
    target.mIvParams = null;
    target.mImageView = null;
    target.mTvLookDetail = null;
    target.mTvFactoryName = null;
    target.mIvGoShoppingRoom = null;
  }
}
