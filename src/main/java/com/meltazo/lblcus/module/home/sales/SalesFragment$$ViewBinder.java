/*
 * Binds the annotated view fields and click handlers of a SalesFragment to views in its inflated
 * layout, and clears those fields again. bind looks up each id with findRequiredView, whose
 * description string names the field or method in the error raised when the view is missing. Where
 * a field is cast, castView uses the same description if the view has the wrong type. The text
 * label and the map icon both route clicks to onGetLoaction, and the search button routes clicks
 * to goSearch. unbind is meant to run after the views are gone.
 */
package com.meltazo.lblcus.module.home.sales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestScrollView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

/**
 * The type parameter lets any SalesFragment subclass reuse this binder, because every target
 * member it touches is declared on SalesFragment.
 */
public class SalesFragment$$ViewBinder<T extends SalesFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view needs no cast, since the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
        target.v_statu_bg = view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
        target.rv_content = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_content'");
        view = finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
        target.en_rview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'en_rview'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
        target.iv_refreshing_index = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_index, "field 'iv_refreshing_index'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
        target.iv_refreshing_progress = (NoRequestImageView) finder.castView(view, R.id.iv_refreshing_progress, "field 'iv_refreshing_progress'");
        view = finder.findRequiredView(source, R.id.rl_head_bar, "field 'rl_head_bar'");
        target.rl_head_bar = (RelativeLayout) finder.castView(view, R.id.rl_head_bar, "field 'rl_head_bar'");
        view = finder.findRequiredView(source, R.id.tv_home_top_map, "field 'tv_home_top_map' and method 'onGetLoaction'");
        target.tv_home_top_map = (TextView) finder.castView(view, R.id.tv_home_top_map, "field 'tv_home_top_map'");
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so fast taps cannot open the city list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onGetLoaction();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_home_top_search, "field 'ib_home_top_search' and method 'goSearch'");
        target.ib_home_top_search = (ImageButton) finder.castView(view, R.id.ib_home_top_search, "field 'ib_home_top_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.ens_view, "field 'mEnsView'");
        target.mEnsView = (EasyNestScrollView) finder.castView(view, R.id.ens_view, "field 'mEnsView'");
        // This id has no field, only a click handler, so only the listener is attached and the
        // same method runs as for the text label.
        view = finder.findRequiredView(source, R.id.iv_home_top_map, "method 'onGetLoaction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onGetLoaction();
            }
        });
    }

    /**
     * Only the nine fields are nulled; the click listeners stay on the views and still point at
     * the target until those views are released.
     */
    @Override public void unbind(T target) {
        target.v_statu_bg = null;
        target.rv_content = null;
        target.en_rview = null;
        target.iv_refreshing_index = null;
        target.iv_refreshing_progress = null;
        target.rl_head_bar = null;
        target.tv_home_top_map = null;
        target.ib_home_top_search = null;
        target.mEnsView = null;
    }
}
