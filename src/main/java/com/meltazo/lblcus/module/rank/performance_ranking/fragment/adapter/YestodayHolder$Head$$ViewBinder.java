/*
 * Connects the thirteen header views to a YestodayHolder.Head: the team count label, plus a name
 * label, a result label, an image and a container for each of the three podium slots. bind looks
 * up each id in the source as a required view, casts it to the type of its Head field and stores
 * it; unbind nulls the same thirteen fields. The header layout therefore has to contain every one
 * of these ids, and the field list here has to stay in step with Head's @Bind fields.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class YestodayHolder$Head$$ViewBinder<T extends YestodayHolder.Head> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so a layout
        // lacking any header view stops binding here rather than leaving a null for
        // onBindHeaderView.
        view = finder.findRequiredView(source, R.id.tv_parson_count, "field 'tv_parson_count'");
        target.tv_parson_count = finder.castView(view, R.id.tv_parson_count, "field 'tv_parson_count'");
        view = finder.findRequiredView(source, R.id.tv_number_one, "field 'tv_number_one'");
        target.tv_number_one = finder.castView(view, R.id.tv_number_one, "field 'tv_number_one'");
        view = finder.findRequiredView(source, R.id.tv_number_one_result, "field 'tv_number_one_result'");
        target.tv_number_one_result = finder.castView(view, R.id.tv_number_one_result, "field 'tv_number_one_result'");
        view = finder.findRequiredView(source, R.id.tv_number_two, "field 'tv_number_two'");
        target.tv_number_two = finder.castView(view, R.id.tv_number_two, "field 'tv_number_two'");
        view = finder.findRequiredView(source, R.id.tv_number_two_result, "field 'tv_number_two_result'");
        target.tv_number_two_result = finder.castView(view, R.id.tv_number_two_result, "field 'tv_number_two_result'");
        view = finder.findRequiredView(source, R.id.tv_number_three, "field 'tv_number_three'");
        target.tv_number_three = finder.castView(view, R.id.tv_number_three, "field 'tv_number_three'");
        view = finder.findRequiredView(source, R.id.tv_number_three_result, "field 'tv_number_three_result'");
        target.tv_number_three_result = finder.castView(view, R.id.tv_number_three_result, "field 'tv_number_three_result'");
        view = finder.findRequiredView(source, R.id.sdv_rank_one, "field 'sdv_rank_one'");
        target.sdv_rank_one = finder.castView(view, R.id.sdv_rank_one, "field 'sdv_rank_one'");
        view = finder.findRequiredView(source, R.id.sdv_rank_two, "field 'sdv_rank_two'");
        target.sdv_rank_two = finder.castView(view, R.id.sdv_rank_two, "field 'sdv_rank_two'");
        view = finder.findRequiredView(source, R.id.sdv_rank_three, "field 'sdv_rank_three'");
        target.sdv_rank_three = finder.castView(view, R.id.sdv_rank_three, "field 'sdv_rank_three'");
        // The containers are bound in the order ll_two, ll_one, ll_three; the order has no effect
        // since each lookup stands alone.
        view = finder.findRequiredView(source, R.id.ll_two, "field 'll_two'");
        target.ll_two = finder.castView(view, R.id.ll_two, "field 'll_two'");
        view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
        target.ll_one = finder.castView(view, R.id.ll_one, "field 'll_one'");
        view = finder.findRequiredView(source, R.id.ll_three, "field 'll_three'");
        target.ll_three = finder.castView(view, R.id.ll_three, "field 'll_three'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so a Head kept after unbinding holds no views.
        target.tv_parson_count = null;
        target.tv_number_one = null;
        target.tv_number_one_result = null;
        target.tv_number_two = null;
        target.tv_number_two_result = null;
        target.tv_number_three = null;
        target.tv_number_three_result = null;
        target.sdv_rank_one = null;
        target.sdv_rank_two = null;
        target.sdv_rank_three = null;
        target.ll_two = null;
        target.ll_one = null;
        target.ll_three = null;
    }
}
