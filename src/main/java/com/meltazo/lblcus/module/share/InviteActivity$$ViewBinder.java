/*
 * Connects InviteActivity to its layout. bind finds the status view and the code TextView and
 * stores them in the activity's package-visible fields. It also attaches one click listener to
 * each of four rows, each forwarding to one activity method. unbind clears the two fields but
 * leaves the listeners on the views.
 */
package com.meltazo.lblcus.module.share;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted text in its message, when the id is missing from
    // source, so every id here must exist in activity_invite.
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.tv_request, "field 'mTvRequest'");
    target.mTvRequest = finder.castView(view, R.id.tv_request, "field 'mTvRequest'");
    view = finder.findRequiredView(source, R.id.ll_jion_rule, "method 'onJionRule'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // which keeps the dialogs from being opened twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onJionRule();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_jion, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qrcode_jion, "method 'onQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_code_jion, "method 'onClibody'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClibody();
      }
    });
  }

  /**
   * Only the view fields are reset, so the activity must not touch them after unbinding.
   */
  @Override public void unbind(T target) {
    target.v_statu = null;
    target.mTvRequest = null;
  }
}
