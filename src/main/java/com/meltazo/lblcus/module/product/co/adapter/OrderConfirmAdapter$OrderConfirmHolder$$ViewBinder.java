/*
 * Wires the views of one shop row in the order-confirm list into the matching fields of an
 * OrderConfirmAdapter.OrderConfirmHolder, and clears those fields again. bind looks up each id
 * under the given source through the Finder and casts the view to the field's widget type. unbind
 * sets the same fourteen fields back to null. The holder reaches this binder through
 * ButterKnife.bind(this, itemView) only for non-head rows, so the shop-row layout must contain
 * every one of these ids.
 */
package com.meltazo.lblcus.module.product.co.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

/**
 * T is bounded to the holder so that bind can assign its package-visible fields directly,
 * including the coupon and shipping-arrow fields that are not public.
 */
public class OrderConfirmAdapter$OrderConfirmHolder$$ViewBinder<T extends OrderConfirmAdapter.OrderConfirmHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the inflated row lacks an id, the Finder fails at this point
    // instead of leaving a null field, and the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = (TextView) finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    view = finder.findRequiredView(source, R.id.ll_pro_content_list, "field 'll_pro_content_list'");
    target.ll_pro_content_list = (LinearLayout) finder.castView(view, R.id.ll_pro_content_list, "field 'll_pro_content_list'");
    view = finder.findRequiredView(source, R.id.tv_post_price, "field 'tv_post_price'");
    target.tv_post_price = (TextView) finder.castView(view, R.id.tv_post_price, "field 'tv_post_price'");
    view = finder.findRequiredView(source, R.id.et_post_msg, "field 'et_post_msg'");
    target.et_post_msg = (EditText) finder.castView(view, R.id.et_post_msg, "field 'et_post_msg'");
    view = finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'");
    target.tv_pro_num = (TextView) finder.castView(view, R.id.tv_pro_num, "field 'tv_pro_num'");
    view = finder.findRequiredView(source, R.id.tv_tatol_price, "field 'tv_tatol_price'");
    target.tv_tatol_price = (TextView) finder.castView(view, R.id.tv_tatol_price, "field 'tv_tatol_price'");
    view = finder.findRequiredView(source, R.id.rl_active_price, "field 'rl_active_price'");
    target.rl_active_price = (RelativeLayout) finder.castView(view, R.id.rl_active_price, "field 'rl_active_price'");
    view = finder.findRequiredView(source, R.id.tv_active_name, "field 'tv_active_name'");
    target.tv_active_name = (TextView) finder.castView(view, R.id.tv_active_name, "field 'tv_active_name'");
    view = finder.findRequiredView(source, R.id.tv_active_price, "field 'tv_active_price'");
    target.tv_active_price = (TextView) finder.castView(view, R.id.tv_active_price, "field 'tv_active_price'");
    view = finder.findRequiredView(source, R.id.rl_post_money, "field 'rl_post_money'");
    target.rl_post_money = (RelativeLayout) finder.castView(view, R.id.rl_post_money, "field 'rl_post_money'");
    // From here on the ids and field names differ: the tv_conpon view goes into mTvConpon, and the
    // next two coupon views follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_conpon, "field 'mTvConpon'");
    target.mTvConpon = (TextView) finder.castView(view, R.id.tv_conpon, "field 'mTvConpon'");
    view = finder.findRequiredView(source, R.id.tv_conpon_detail, "field 'mTvConponDetail'");
    target.mTvConponDetail = (TextView) finder.castView(view, R.id.tv_conpon_detail, "field 'mTvConponDetail'");
    view = finder.findRequiredView(source, R.id.rl_conpon, "field 'mRlConpon'");
    target.mRlConpon = (RelativeLayout) finder.castView(view, R.id.rl_conpon, "field 'mRlConpon'");
    // The shipping arrow is bound last. The adapter shows or hides it together with the
    // clickability of rl_post_money.
    view = finder.findRequiredView(source, R.id.iv_post_choice, "field 'iv_post_choice'");
    target.iv_post_choice = (ImageView) finder.castView(view, R.id.iv_post_choice, "field 'iv_post_choice'");
  }

  @Override
  public void unbind(T target) {
    target.tv_business_name = null;
    target.ll_pro_content_list = null;
    target.tv_post_price = null;
    target.et_post_msg = null;
    target.tv_pro_num = null;
    target.tv_tatol_price = null;
    target.rl_active_price = null;
    target.tv_active_name = null;
    target.tv_active_price = null;
    target.rl_post_money = null;
    target.mTvConpon = null;
    target.mTvConponDetail = null;
    target.mRlConpon = null;
    target.iv_post_choice = null;
  }
}
