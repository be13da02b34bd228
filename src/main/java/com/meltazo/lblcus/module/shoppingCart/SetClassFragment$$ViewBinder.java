/*
 * Connects a SetClassFragment to its inflated layout. bind looks up each view id in source, casts
 * it to its field's type and stores it on the target, and gives the tv_sale view a click listener
 * that calls target.ok(). unbind clears those ten view fields so the target stops holding the
 * views.
 */
package com.meltazo.lblcus.module.shoppingCart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SetClassFragment$$ViewBinder<T extends SetClassFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from source, so every one of these views
		// must exist in the inflated layout; the quoted text only names the field in that error.
		view = finder.findRequiredView(source, R.id.sdv_product_imag, "field 'sdv_product_imag'");
		target.sdv_product_imag = (SimpleDraweeView) finder.castView(view, R.id.sdv_product_imag, "field 'sdv_product_imag'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
		target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
		view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
		target.tv_kucun = (TextView) finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
		view = finder.findRequiredView(source, R.id.rg_color, "field 'rg_color'");
		target.rg_color = (TagFlowLayout) finder.castView(view, R.id.rg_color, "field 'rg_color'");
		view = finder.findRequiredView(source, R.id.rg_size, "field 'rg_size'");
		target.rg_size = (TagFlowLayout) finder.castView(view, R.id.rg_size, "field 'rg_size'");
		view = finder.findRequiredView(source, R.id.ll_color, "field 'll_color'");
		target.ll_color = (LinearLayout) finder.castView(view, R.id.ll_color, "field 'll_color'");
		view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
		target.ll_size = (LinearLayout) finder.castView(view, R.id.ll_size, "field 'll_size'");
		view = finder.findRequiredView(source, R.id.tv_color_name, "field 'tv_color_name'");
		target.tv_color_name = (TextView) finder.castView(view, R.id.tv_color_name, "field 'tv_color_name'");
		view = finder.findRequiredView(source, R.id.tv_size_name, "field 'tv_size_name'");
		target.tv_size_name = (TextView) finder.castView(view, R.id.tv_size_name, "field 'tv_size_name'");
		view = finder.findRequiredView(source, R.id.tv_color_size, "field 'tv_color_size'");
		target.tv_color_size = (TextView) finder.castView(view, R.id.tv_color_size, "field 'tv_color_size'");
		// tv_sale is looked up only to attach the listener and no field keeps it.
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
		// main thread, has run, so a quick double tap calls ok() once.
		view = finder.findRequiredView(source, R.id.tv_sale, "method 'ok'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.ok();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the bound fields are cleared; the listener set on tv_sale in bind stays on that
		// view.
		target.sdv_product_imag = null;
		target.tv_price = null;
		target.tv_kucun = null;
		target.rg_color = null;
		target.rg_size = null;
		target.ll_color = null;
		target.ll_size = null;
		target.tv_color_name = null;
		target.tv_size_name = null;
		target.tv_color_size = null;
	}
}
