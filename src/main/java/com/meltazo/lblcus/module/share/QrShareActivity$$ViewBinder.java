/*
 * Connects QrShareActivity to activity_qr_share. bind stores five views in the activity's fields,
 * then attaches click listeners for three actions: save, share to moments and share to a chat.
 * Each action is attached to three views, a container row, its image and its label, so a tap on
 * any part of an item reaches the same method. unbind clears the five fields only.
 */
package com.meltazo.lblcus.module.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrShareActivity$$ViewBinder<T extends QrShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its quoted description when the id is missing, so the layout
   * must contain all fourteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.tv_title_, "field 'tv_title_'");
    target.tv_title_ = finder.castView(view, R.id.tv_title_, "field 'tv_title_'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.sdv_qr, "field 'sdv_qr'");
    target.sdv_qr = finder.castView(view, R.id.sdv_qr, "field 'sdv_qr'");
    view = finder.findRequiredView(source, R.id.ll_share_content, "field 'll_share_content'");
    target.ll_share_content = finder.castView(view, R.id.ll_share_content, "field 'll_share_content'");
    // The three save views are ll_save, sdv_save and tv_save. Each gets its own debounced
    // listener, and each of them calls onSave.
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSave();
      }
    });
    // The moments views carry friend-style names (sdv_wx_friends, tv_wx_friends) but route to
    // onMoments, the timeline share.
    view = finder.findRequiredView(source, R.id.ll_wx_moments, "method 'onMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_wx_friends, "method 'onMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_friends, "method 'onMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMoments();
      }
    });
    // The chat-share trio routes to onWxSession. Renaming any of these ids in the layout breaks
    // bind at startup.
    view = finder.findRequiredView(source, R.id.ll_wx_session, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWxSession();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_wx, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWxSession();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onWxSession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWxSession();
      }
    });
  }

  /**
   * The click listeners stay on the views after this; only the field references go.
   */
  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.tv_title_ = null;
    target.tv_msg = null;
    target.sdv_qr = null;
    target.ll_share_content = null;
  }
}
