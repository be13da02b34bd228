/*
 * Connects ProductDetailActivity's view fields and click handling to its inflated layout. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. It also attaches a debouncing click listener to each of the nine clickable views, and
 * every one of them calls target.onClick. unbind later clears the same fields. bind has to run
 * before the activity touches any bound field, because onCreate reads them right after
 * super.onCreate.
 */
package com.meltazo.lblcus.module.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

/**
 * Typed on T so one binder serves ProductDetailActivity and any subclass; it keeps no state of its
 * own, so every result lives in the target's fields.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous click listener below captures it; the finder decides
   * how an id is resolved against source.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent, so every view listed here must exist in the layout; castView fails the same way if
    // the view's class does not fit the field.
    view = finder.findRequiredView(source, R.id.view_pager_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.view_pager_banner, "field 'mVpBanner'");
    // The description names both the field and onClick because this one view fills a field and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's DebouncingOnClickListener ignores any click that arrives before the reset
    // posted after the last handled click has run, and that flag is shared by all such listeners,
    // so a quick double tap is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every listener forwards the clicked view itself, so target.onClick tells the buttons
          // apart by getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_yonjin, "field 'mTvYonjin'");
    target.mTvYonjin = finder.castView(view, R.id.tv_yonjin, "field 'mTvYonjin'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
    target.mTvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_post_price, "field 'mTvPostPrice'");
    target.mTvPostPrice = finder.castView(view, R.id.tv_post_price, "field 'mTvPostPrice'");
    view = finder.findRequiredView(source, R.id.tv_momery, "field 'mTvMomery'");
    target.mTvMomery = finder.castView(view, R.id.tv_momery, "field 'mTvMomery'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // rl_choice_type opens the buy dialog through onClick, so it too is bound both as a field and
    // as a listener.
    view = finder.findRequiredView(source, R.id.rl_choice_type, "field 'mRlChoiceType' and method 'onClick'");
    target.mRlChoiceType = finder.castView(view, R.id.rl_choice_type, "field 'mRlChoiceType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mVStatu is declared as a plain View, so it is stored without castView; the same holds for
    // mVStatu1 below.
    view = finder.findRequiredView(source, R.id.v_statu, "field 'mVStatu'");
    target.mVStatu = view;
    view = finder.findRequiredView(source, R.id.ll_banner_content, "field 'mLlBannerContent'");
    target.mLlBannerContent = finder.castView(view, R.id.ll_banner_content, "field 'mLlBannerContent'");
    view = finder.findRequiredView(source, R.id.ens_view, "field 'mEnsView'");
    target.mEnsView = finder.castView(view, R.id.ens_view, "field 'mEnsView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.cash_account_bank, "field 'mCashAccountBank'");
    target.mCashAccountBank = finder.castView(view, R.id.cash_account_bank, "field 'mCashAccountBank'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'mLlBody'");
    target.mLlBody = finder.castView(view, R.id.ll_body, "field 'mLlBody'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.ll_indemnity, "field 'mLlIndemnity'");
    target.mLlIndemnity = finder.castView(view, R.id.ll_indemnity, "field 'mLlIndemnity'");
    // The two ViewStubs are bound as stubs; only the one chosen by product type is inflated later,
    // and the views inside it are bound by the separate LocalContent and NetContent binders.
    view = finder.findRequiredView(source, R.id.vs_local_content, "field 'mVsLocalContent'");
    target.mVsLocalContent = finder.castView(view, R.id.vs_local_content, "field 'mVsLocalContent'");
    view = finder.findRequiredView(source, R.id.vs_net_content, "field 'mVsNetContent'");
    target.mVsNetContent = finder.castView(view, R.id.vs_net_content, "field 'mVsNetContent'");
    view = finder.findRequiredView(source, R.id.ll_man_youhui_content, "field 'mLlManYouhuiContent'");
    target.mLlManYouhuiContent = finder.castView(view, R.id.ll_man_youhui_content, "field 'mLlManYouhuiContent'");
    view = finder.findRequiredView(source, R.id.ll_man_youhui, "field 'mLlManYouhui'");
    target.mLlManYouhui = finder.castView(view, R.id.ll_man_youhui, "field 'mLlManYouhui'");
    view = finder.findRequiredView(source, R.id.rl_product_head, "field 'mRlProductHead'");
    target.mRlProductHead = finder.castView(view, R.id.rl_product_head, "field 'mRlProductHead'");
    view = finder.findRequiredView(source, R.id.v_statu1, "field 'mVStatu1'");
    target.mVStatu1 = view;
    view = finder.findRequiredView(source, R.id.tv_not_back, "field 'tv_not_back'");
    target.tv_not_back = finder.castView(view, R.id.tv_not_back, "field 'tv_not_back'");
    view = finder.findRequiredView(source, R.id.ll_type_single, "field 'mLlTypeSingle'");
    target.mLlTypeSingle = finder.castView(view, R.id.ll_type_single, "field 'mLlTypeSingle'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.tv_price1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice1, "field 'mTvOldPrice1'");
    target.mTvOldPrice1 = finder.castView(view, R.id.tv_oldPrice1, "field 'mTvOldPrice1'");
    view = finder.findRequiredView(source, R.id.tv_not_back1, "field 'mTvNotBack1'");
    target.mTvNotBack1 = finder.castView(view, R.id.tv_not_back1, "field 'mTvNotBack1'");
    view = finder.findRequiredView(source, R.id.tv_yonjin1, "field 'mTvYonjin1'");
    target.mTvYonjin1 = finder.castView(view, R.id.tv_yonjin1, "field 'mTvYonjin1'");
    view = finder.findRequiredView(source, R.id.ll_type_double, "field 'mLlTypeDouble'");
    target.mLlTypeDouble = finder.castView(view, R.id.ll_type_double, "field 'mLlTypeDouble'");
    // iv_back1, iv_like and iv_share follow the same pattern as mBack: each is stored in a field
    // and wired to onClick.
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'mIvBack1' and method 'onClick'");
    target.mIvBack1 = finder.castView(view, R.id.iv_back1, "field 'mIvBack1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // iv_has_data is only toggled visible or invisible from onWindowFocusChanged, so it needs a
    // field but no listener.
    view = finder.findRequiredView(source, R.id.iv_has_data, "field 'iv_has_data'");
    target.iv_has_data = finder.castView(view, R.id.iv_has_data, "field 'iv_has_data'");
    // The last four ids appear only in the activity's @OnClick list and not as fields, so their
    // views are looked up just to attach a listener and are not kept.
    view = finder.findRequiredView(source, R.id.ib_goto_cart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_want_buy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sale, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_add_cart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, one for one, so the activity holds no views after
   * unbinding; the four method-only views were never stored and need nothing. Listeners set in
   * bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mBack = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvYonjin = null;
    target.mTvPersonNum = null;
    target.mTvPostPrice = null;
    target.mTvMomery = null;
    target.mTvAddress = null;
    target.mRlChoiceType = null;
    target.mVStatu = null;
    target.mLlBannerContent = null;
    target.mEnsView = null;
    target.mRlHead = null;
    target.mCashAccountBank = null;
    target.mLlContent = null;
    target.mLlBody = null;
    target.mSvContent = null;
    target.mLlIndemnity = null;
    target.mVsLocalContent = null;
    target.mVsNetContent = null;
    target.mLlManYouhuiContent = null;
    target.mLlManYouhui = null;
    target.mRlProductHead = null;
    target.mVStatu1 = null;
    target.tv_not_back = null;
    target.mLlTypeSingle = null;
    target.mTvPrice1 = null;
    target.mTvOldPrice1 = null;
    target.mTvNotBack1 = null;
    target.mTvYonjin1 = null;
    target.mLlTypeDouble = null;
    target.mIvBack1 = null;
    target.mIvLike = null;
    target.mIvShare = null;
    target.iv_has_data = null;
  }
}
