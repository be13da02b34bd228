/*
 * Binds the card-list screen's views onto a CardListActivity and attaches two click handlers. bind
 * finds each view by id, casts it to the field type and stores it on the target. The back row and
 * the second header row also get click listeners. unbind nulls the same seven fields again.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

/**
 * CardListActivity$$ViewBinder : 卡列表
 */
public class CardListActivity$$ViewBinder<T extends CardListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id in the source makes findRequiredView fail with the quoted description, so every
     * field listed here must exist in the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_activity_ll_back, "field 'card_activity_ll_back' and method 'cardActivityBAck'");
        target.card_activity_ll_back = finder.castView(view, R.id.card_activity_ll_back, "field 'card_activity_ll_back'");
        // Debounced, so a rapid second tap on the back row is dropped before finish is called
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardActivityBAck();
            }
        });
        view = finder.findRequiredView(source, R.id.card_activity_ll_kb, "field 'card_activity_ll_kb' and method 'cardKB'");
        target.card_activity_ll_kb = finder.castView(view, R.id.card_activity_ll_kb, "field 'card_activity_ll_kb'");
        // Tapping this row opens KBActivity through cardKB.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardKB();
            }
        });
        view = finder.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        // The field's type is View, so no cast is needed.
        target.status_bar = view;
        view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
        target.mIvRefreshingIndex = finder.castView(view, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
        view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
        target.mIvRefreshingProgress = finder.castView(view, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
        // This refresh container is what CardListActivity checks to tell a pull-to-refresh apart
        // from a page load.
        view = finder.findRequiredView(source, R.id.en_rview, "field 'mEnRview'");
        target.mEnRview = finder.castView(view, R.id.en_rview, "field 'mEnRview'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
        target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    }

    /**
     * Only the fields are cleared. The listeners attached in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.card_activity_ll_back = null;
        target.card_activity_ll_kb = null;
        target.status_bar = null;
        target.mIvRefreshingIndex = null;
        target.mIvRefreshingProgress = null;
        target.mEnRview = null;
        target.mRvContent = null;
    }
}
