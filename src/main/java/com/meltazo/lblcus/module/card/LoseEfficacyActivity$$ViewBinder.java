/*
 * Binds LoseEfficacyActivity's views with ButterKnife: bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, and attaches a debounced click
 * on the back row that calls goBack; unbind nulls the four view fields.
 */
package com.meltazo.lblcus.module.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;

public class LoseEfficacyActivity$$ViewBinder<T extends LoseEfficacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so every id used here must
    // exist in the inflated content.
    view = finder.findRequiredView(source, R.id.en_rview, "field 'enRview'");
    target.enRview = finder.castView(view, R.id.en_rview, "field 'enRview'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'mTvStatu'");
    target.mTvStatu = finder.castView(view, R.id.tv_statu, "field 'mTvStatu'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    // Kept as a plain View, so no cast is needed.
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.enRview = null;
    target.rvContent = null;
    target.mTvStatu = null;
    target.v_statu = null;
  }
}
