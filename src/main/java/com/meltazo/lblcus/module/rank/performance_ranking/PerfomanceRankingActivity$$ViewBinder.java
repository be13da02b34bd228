/*
 * Wires the performance-ranking screen's views to the activity's fields. It connects the three
 * period buttons and the status bar view, and routes clicks on the back layout to goBack. Binding
 * and unbinding work as a pair: bind fills the fields, and unbind clears them again.
 */
package com.meltazo.lblcus.module.rank.performance_ranking;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class PerfomanceRankingActivity$$ViewBinder<T extends PerfomanceRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.btn_lastmonth, "field 'btn_lastmonth'");
    target.btn_lastmonth = finder.castView(view, R.id.btn_lastmonth, "field 'btn_lastmonth'");
    view = finder.findRequiredView(source, R.id.btn_lastweek, "field 'btn_lastweek'");
    target.btn_lastweek = finder.castView(view, R.id.btn_lastweek, "field 'btn_lastweek'");
    view = finder.findRequiredView(source, R.id.btn_yestoday, "field 'btn_yestoday'");
    target.btn_yestoday = finder.castView(view, R.id.btn_yestoday, "field 'btn_yestoday'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    // v_statu is typed as a plain View, so it is assigned without a cast.
    target.v_statu = view;
    // The back layout is not kept in a field; it is only found in order to attach its click
    // handler.
    view = finder.findRequiredView(source, R.id.ll_perfomance_ranking_back, "method 'goBack'");
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btn_lastmonth = null;
    target.btn_lastweek = null;
    target.btn_yestoday = null;
    target.v_statu = null;
  }
}
