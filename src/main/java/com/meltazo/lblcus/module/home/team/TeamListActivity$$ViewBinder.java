/*
 * Wires TeamListActivity's layout to its view fields and to one click handler. bind looks each id
 * up in the source, casts the view to the declared type and stores it on the target. The rl_bottom
 * view gets a listener that calls onJoinTeam, and unbind sets the nine view fields back to null.
 */
package com.meltazo.lblcus.module.home.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestScrollView;
import com.meltazo.lblcus.common.ui.EasyNestView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class TeamListActivity$$ViewBinder<T extends TeamListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when the id is missing, and each cast fails
    // when the view type differs from the field's, so the layout must supply every one of these
    // ids.
    view = (View) finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    // The message uses the field name mIvRefreshingIndex rather than the id, so errors point to
    // the Java field.
    view = (View) finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
    target.mIvRefreshingIndex = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
    view = (View) finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
    target.mIvRefreshingProgress = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
    view = (View) finder.findRequiredView(source, R.id.en_rview, "field 'mEnRview'");
    target.mEnRview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'mEnRview'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = (View) finder.findRequiredView(source, R.id.ens_view, "field 'mEnsView'");
    target.mEnsView = (EasyNestScrollView) finder.castView(view, R.id.ens_view, "field 'mEnsView'");
    view = (View) finder.findRequiredView(source, R.id.en_view, "field 'mEnView'");
    target.mEnView = (EasyNestView) finder.castView(view, R.id.en_view, "field 'mEnView'");
    view = (View) finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
    target.mTvPersonNum = (TextView) finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_person_num2, "field 'mTvPersonNum2'");
    target.mTvPersonNum2 = (TextView) finder.castView(view, R.id.tv_person_num2, "field 'mTvPersonNum2'");
    // rl_bottom is bound only to a method, so its view serves the listener and is then dropped.
    // The debouncing listener ignores further clicks until it re-enables itself.
    view = (View) finder.findRequiredView(source, R.id.rl_bottom, "method 'onJoinTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinTeam();
      }
    });
  }

  /**
   * Clears every field set in bind; the rl_bottom listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.v_statu_bg = null;
    target.mIvRefreshingIndex = null;
    target.mIvRefreshingProgress = null;
    target.mEnRview = null;
    target.mRvContent = null;
    target.mEnsView = null;
    target.mEnView = null;
    target.mTvPersonNum = null;
    target.mTvPersonNum2 = null;
  }
}
