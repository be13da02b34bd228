/*
 * Wires TakeFragment's layout to its fields and click handlers. bind looks up each required view
 * by id in source and casts the text views into the fragment's fields. It also attaches debouncing
 * click listeners that forward to goinvite, onGotoExplain or onClick. unbind nulls the ten field
 * references. The third argument to each finder call is the description ButterKnife puts in its
 * error when a view is missing or has the wrong type.
 */
package com.meltazo.lblcus.module.home.take;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class TakeFragment$$ViewBinder<T extends TakeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each view is fetched, then assigned or given
    // a listener before the next lookup.
    View view;
    // findRequiredView fails if the id is absent from source, so every id below must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_able_money, "field 'tv_able_money'");
    // castView casts to the field's declared type, here TextView.
    target.tv_able_money = finder.castView(view, R.id.tv_able_money, "field 'tv_able_money'");
    view = finder.findRequiredView(source, R.id.tv_tatol_money, "field 'tv_tatol_money'");
    target.tv_tatol_money = finder.castView(view, R.id.tv_tatol_money, "field 'tv_tatol_money'");
    // v_statu_bg is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    // The id tv_team_num differs from the field name mTvTeamNum; the description string names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_team_num, "field 'mTvTeamNum'");
    target.mTvTeamNum = finder.castView(view, R.id.tv_team_num, "field 'mTvTeamNum'");
    view = finder.findRequiredView(source, R.id.tv_team_rate, "field 'mTvTeamRate'");
    target.mTvTeamRate = finder.castView(view, R.id.tv_team_rate, "field 'mTvTeamRate'");
    view = finder.findRequiredView(source, R.id.tv_moth_blance, "field 'mTvMothBlance'");
    target.mTvMothBlance = finder.castView(view, R.id.tv_moth_blance, "field 'mTvMothBlance'");
    view = finder.findRequiredView(source, R.id.tv_daiJieSuan, "field 'mTvDaiJieSuan'");
    target.mTvDaiJieSuan = finder.castView(view, R.id.tv_daiJieSuan, "field 'mTvDaiJieSuan'");
    view = finder.findRequiredView(source, R.id.tv_takeing_money, "field 'mTvTakeingMoney'");
    target.mTvTakeingMoney = finder.castView(view, R.id.tv_takeing_money, "field 'mTvTakeingMoney'");
    view = finder.findRequiredView(source, R.id.tv_taked_money, "field 'mTvTakedMoney'");
    target.mTvTakedMoney = finder.castView(view, R.id.tv_taked_money, "field 'mTvTakedMoney'");
    view = finder.findRequiredView(source, R.id.tv_has_back, "field 'mTvHasBack'");
    target.mTvHasBack = finder.castView(view, R.id.tv_has_back, "field 'mTvHasBack'");
    // Views that only take clicks are looked up but not stored. The listener keeps the final
    // target and calls its method.
    view = finder.findRequiredView(source, R.id.ll_invite, "method 'goinvite'");
    // A DebouncingOnClickListener ignores a repeat click delivered before it re-enables itself, so
    // a fast double tap runs goinvite once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goinvite();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_goto_explain, "method 'onGotoExplain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onGotoExplain();
        }
      });
    // Seven views share the one onClick handler. It receives the clicked view p0 and branches on
    // its id.
    view = finder.findRequiredView(source, R.id.tv_take, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wait_calc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_with_money, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_used_money, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_has_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_me_team_count, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_me_team_rate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_able_money = null;
    target.tv_tatol_money = null;
    target.v_statu_bg = null;
    target.mTvTeamNum = null;
    target.mTvTeamRate = null;
    target.mTvMothBlance = null;
    target.mTvDaiJieSuan = null;
    target.mTvTakeingMoney = null;
    target.mTvTakedMoney = null;
    target.mTvHasBack = null;
  }
}
