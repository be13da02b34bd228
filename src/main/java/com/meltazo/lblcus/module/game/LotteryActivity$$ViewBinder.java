/*
 * Fills LotteryActivity's view fields from its layout and wires its click handlers. bind looks up
 * each id as a required view and casts it where the field has a narrower type. It also builds the
 * mBlocks, names and icons lists of eight views each. unbind sets every field back to null, and
 * LotteryActivity.run checks mBlocks for null to stop its animation loop early.
 */
package com.meltazo.lblcus.module.game;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class LotteryActivity$$ViewBinder<T extends LotteryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'mVStatuBg'");
    target.mVStatuBg = view;
    // rl_block_start is both stored and given a listener. The clicked view is passed to
    // onBlockStart, which disables that same view during a draw.
    view = finder.findRequiredView(source, R.id.rl_block_start, "field 'mRlBlockStart' and method 'onBlockStart'");
    target.mRlBlockStart = finder.castView(view, R.id.rl_block_start, "field 'mRlBlockStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockStart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_lottery, "field 'mTlLottery'");
    target.mTlLottery = finder.castView(view, R.id.tl_lottery, "field 'mTlLottery'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    // tv_active_relues is kept in no field; its clicks go to onClick.
    view = finder.findRequiredView(source, R.id.tv_active_relues, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The three lists share one id order, 1, 2, 3, 5, 8, 7, 6, 4, so position i in each list is
    // the same cell. For example, position 4 is rl_block_8, tv_text8 and sdv_img8.
    target.mBlocks = ButterKnife.Finder.listOf(
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_1, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_2, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_3, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_5, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_8, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_7, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_6, "field 'mBlocks'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_block_4, "field 'mBlocks'"));
    target.names = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_text1, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text2, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text3, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text5, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text8, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text7, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text6, "field 'names'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_text4, "field 'names'"));
    target.icons = ButterKnife.Finder.listOf(
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img1, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img2, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img3, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img5, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img8, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img7, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img6, "field 'icons'"), 
        (CBSimpleDraweeView) finder.findRequiredView(source, R.id.sdv_img4, "field 'icons'"));
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mVStatuBg = null;
    target.mRlBlockStart = null;
    target.mTlLottery = null;
    target.mTvScore = null;
    target.mBlocks = null;
    target.names = null;
    target.icons = null;
  }
}
