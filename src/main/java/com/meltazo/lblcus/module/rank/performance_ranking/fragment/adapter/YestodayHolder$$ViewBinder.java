/*
 * Connects the five views of a ranking row to YestodayHolder: bind finds each by id in the source,
 * casts it to its field's type and stores it, and unbind sets the same five fields back to null.
 * Each lookup is required, so the row layout must contain all five ids, and the field names passed
 * in make a failed lookup name the missing field.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class YestodayHolder$$ViewBinder<T extends YestodayHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'");
        target.tv_rank = finder.castView(view, R.id.tv_rank, "field 'tv_rank'");
        view = finder.findRequiredView(source, R.id.tv_rank_item_name, "field 'tv_rank_item_name'");
        target.tv_rank_item_name = finder.castView(view, R.id.tv_rank_item_name, "field 'tv_rank_item_name'");
        view = finder.findRequiredView(source, R.id.ll_perfomance_ranking_item, "field 'll_perfomance_ranking_item'");
        target.ll_perfomance_ranking_item = finder.castView(view, R.id.ll_perfomance_ranking_item, "field 'll_perfomance_ranking_item'");
        view = finder.findRequiredView(source, R.id.sdv_rank_icon, "field 'sdv_rank_icon'");
        target.sdv_rank_icon = finder.castView(view, R.id.sdv_rank_icon, "field 'sdv_rank_icon'");
        view = finder.findRequiredView(source, R.id.tv_rank_price, "field 'tv_rank_price'");
        target.tv_rank_price = finder.castView(view, R.id.tv_rank_price, "field 'tv_rank_price'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row's views be released once the holder is unbound;
        // this list must match the fields set in bind.
        target.tv_rank = null;
        target.tv_rank_item_name = null;
        target.ll_perfomance_ranking_item = null;
        target.sdv_rank_icon = null;
        target.tv_rank_price = null;
    }
}
