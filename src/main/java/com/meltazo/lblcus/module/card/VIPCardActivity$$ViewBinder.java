/*
 * Connects VIPCardActivity's view fields to the views of its inflated layout, and sends taps on
 * four of those views to its single onClick method. bind looks up each id in the given source,
 * casts the view to the field's type and stores it on the target. unbind clears the same fifteen
 * fields. bind must run before the activity reads any of these fields, because they are null until
 * then.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VIPCardActivity$$ViewBinder<T extends VIPCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored on the target before the
    // variable is reassigned.
    View view;
    // If the id is absent from the layout, findRequiredView throws an exception carrying the
    // quoted description, so a missing view fails at bind time instead of causing a later null.
    // mVStatuBg is a plain View, so it needs no castView type check.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'mVStatuBg'");
    target.mVStatuBg = (View) view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'mIvBack1' and method 'onClick'");
    // castView checks the view against the field's declared type (ImageView here) and fails with
    // the same kind of description on a mismatch.
    target.mIvBack1 = finder.castView(view, R.id.iv_back1, "field 'mIvBack1'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap on back calls onClick only once. onClick tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_statu, "field 'mRlTitleStatu'");
    target.mRlTitleStatu = finder.castView(view, R.id.rl_title_statu, "field 'mRlTitleStatu'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.iv_bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.tv_over_time, "field 'mTvOverTime'");
    target.mTvOverTime = finder.castView(view, R.id.tv_over_time, "field 'mTvOverTime'");
    // Same pattern as the back button: store the field, then attach a listener that forwards to
    // onClick.
    view = finder.findRequiredView(source, R.id.rl_my_card, "field 'mRlMyCard' and method 'onClick'");
    target.mRlMyCard = finder.castView(view, R.id.rl_my_card, "field 'mRlMyCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tel, "field 'mRlTel' and method 'onClick'");
    target.mRlTel = finder.castView(view, R.id.rl_tel, "field 'mRlTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.tv_tikect_num, "field 'mTvTikectNum'");
    target.mTvTikectNum = finder.castView(view, R.id.tv_tikect_num, "field 'mTvTikectNum'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // SimpleDraweeView is Fresco's image view; the activity later gives it a URI to load.
    view = finder.findRequiredView(source, R.id.sdv_store_icon, "field 'mSdvStoreIcon'");
    target.mSdvStoreIcon = finder.castView(view, R.id.sdv_store_icon, "field 'mSdvStoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
  }
  @Override
  public void unbind(T target) {
    target.mVStatuBg = null;
    target.mIvBack1 = null;
    target.mTvTitle = null;
    target.mRlTitleStatu = null;
    target.mBg = null;
    target.mTvOverTime = null;
    target.mRlMyCard = null;
    target.mRlTel = null;
    target.mRlAddress = null;
    target.mTvNo = null;
    target.mTvTikectNum = null;
    target.mTvTel = null;
    target.mTvAddress = null;
    target.mSdvStoreIcon = null;
    target.mTvStoreName = null;
  }
}
