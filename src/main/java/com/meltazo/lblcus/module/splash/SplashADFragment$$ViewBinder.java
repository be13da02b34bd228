/*
 * Binds the splash ad fragment's four views by id into its fields, and routes clicks on the ad
 * image and on the close bar to its onClick through debouncing listeners. unbind clears the
 * fields, so they read null once the fragment's view is torn down.
 */
package com.meltazo.lblcus.module.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class SplashADFragment$$ViewBinder<T extends SplashADFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout;
    // castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sdv_ad, "field 'mSdvAd' and method 'onClick'");
    target.mSdvAd = finder.castView(view, R.id.sdv_ad, "field 'mSdvAd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_dwon_count, "field 'mTvDwonCount'");
    target.mTvDwonCount = finder.castView(view, R.id.tv_dwon_count, "field 'mTvDwonCount'");
    view = finder.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onClick'");
    target.mLlClose = finder.castView(view, R.id.ll_close, "field 'mLlClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The fragment's delayed callbacks test mSdvAd and mLlClose for null to detect a destroyed view,
   * which relies on these assignments.
   */
  @Override public void unbind(T target) {
    target.mSdvAd = null;
    target.mIvClose = null;
    target.mTvDwonCount = null;
    target.mLlClose = null;
  }
}
