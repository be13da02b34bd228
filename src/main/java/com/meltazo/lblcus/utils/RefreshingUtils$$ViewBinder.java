/*
 * Fills the two image fields of RefreshingUtils from the view tree passed as source, looking each
 * up by id; if a view is missing, the Finder reports the quoted field name. unbind sets both
 * fields back to null.
 */
package com.meltazo.lblcus.utils;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class RefreshingUtils$$ViewBinder<T extends RefreshingUtils> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
		target.iv_refreshing_index = finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
		view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
		target.iv_refreshing_progress = finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
	}

	@Override
	public void unbind(T target) {
		target.iv_refreshing_index = null;
		target.iv_refreshing_progress = null;
	}
}
