/*
 * Connects LocalFragment's two view fields to the en_rview and rv_content views found in source,
 * casting each to its field's type, and unbind clears both. The string passed with each lookup
 * names the field in the error raised when that view is missing.
 */
package com.meltazo.lblcus.module.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;

public class LocalFragment$$ViewBinder<T extends com.meltazo.lblcus.module.store.LocalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_rview, "field 'mEnRview'");
    target.mEnRview = finder.castView(view, R.id.en_rview, "field 'mEnRview'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
  }

  @Override public void unbind(T target) {
    target.mEnRview = null;
    target.mRvContent = null;
  }
}
