/*
 * Wires click handling for the share dialog's layout. bind looks up six views in the inflated tree
 * and attaches listeners: three of them call the fragment's onWxMoments and the other three call
 * onWxSession.
 */
package com.meltazo.lblcus.module.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes through findRequiredView, which fails with the quoted method description if
    // the id is absent from the layout, so all six ids must exist in it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_wx_moments, "method 'onWxMoments'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one avatar fetch and share rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_wx_friends, "method 'onWxMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_friends, "method 'onWxMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_session, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxSession();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_wx, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxSession();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxSession();
      }
    });
  }

  /**
   * Nothing is released here because bind stores no view references on the target, only listeners
   * on the views themselves.
   */
  @Override
  public void unbind(T target) {
  }
}
