/*
 * Wires the team fragment's layout to its view fields and click handlers. bind finds each required
 * view in the source, casts it to the field's type and stores it on the target. Five views get a
 * debouncing click listener that calls the matching fragment method: tv_count, tv_group_rate and
 * three row views. unbind sets the four view fields back to null.
 */
package com.meltazo.lblcus.module.home.team;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.ArcProgress;
import com.meltazo.lblcus.common.ui.AutoTextView;

public class TeamFragmen$$ViewBinder<T extends TeamFragmen> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails when the view has another type, so the layout and the field types must agree.
    view = (View) finder.findRequiredView(source, R.id.arc_progress, "field 'arc_progress'");
    target.arc_progress = (ArcProgress) finder.castView(view, R.id.arc_progress, "field 'arc_progress'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onTeamList'");
    target.tv_count = (AutoTextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
    // The view found for tv_count also gets the click listener; the debouncing listener drops
    // further clicks until it re-enables itself, so a double tap calls onTeamList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamList();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_group_rate, "field 'tv_group_rate' and method 'onTeamRate'");
    target.tv_group_rate = (AutoTextView) finder.castView(view, R.id.tv_group_rate, "field 'tv_group_rate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamRate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    // Ids bound only to methods are looked up for their listener and kept in no field.
    view = (View) finder.findRequiredView(source, R.id.ll_go_perfomance_ranking, "method 'goPerfomance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPerfomance();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_go_global_ranking, "method 'goGlobal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGlobal();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_set_bank_card, "method 'onGotoInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoInvite();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.arc_progress = null;
    target.tv_count = null;
    target.tv_group_rate = null;
    target.v_statu = null;
  }
}
