/*
 * Looks up each view of the search screen by its id in the given source and stores it in the
 * matching SearchActivity field, casting it where the field has a narrower type than View. unbind
 * sets those same six fields back to null, so the activity no longer holds the views.
 */
package com.meltazo.lblcus.module.home.sales;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class SearchActivity$$ViewBinder<T extends com.meltazo.lblcus.module.home.sales.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
    view = finder.findRequiredView(source, R.id.et_words, "field 'et_words'");
    target.et_words = finder.castView(view, R.id.et_words, "field 'et_words'");
    view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
  }

  @Override public void unbind(T target) {
    target.v_statu_bg = null;
    target.et_words = null;
    target.en_rview = null;
    target.iv_refreshing_index = null;
    target.iv_refreshing_progress = null;
    target.rv_content = null;
  }
}
