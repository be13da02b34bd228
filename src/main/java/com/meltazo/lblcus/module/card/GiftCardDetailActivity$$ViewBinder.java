/*
 * Connects GiftCardDetailActivity's annotated fields and click handlers to the views of its
 * inflated layout. ButterKnife finds this class by the activity's class name plus the $$ViewBinder
 * suffix. It calls bind once the layout exists and calls unbind later to drop the view references.
 * bind looks up each id in source, casts the view to the field's type and assigns it. Two further
 * ids get debounced listeners that call the activity's start(View) and goBack methods.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftCardDetailActivity$$ViewBinder<T extends com.meltazo.lblcus.module.card.GiftCardDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup: each required view is fetched, then cast and stored, before the
        // next id is looked up.
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field in the message. A layout missing any of these ids therefore fails at
        // bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.sdv_gift_card_business, "field 'sdv_gift_card_business'");
        // castView checks the view's class, so a view that is not a SimpleDraweeView makes bind
        // fail here with a message naming the field.
        target.sdv_gift_card_business = (SimpleDraweeView) finder.castView(view, R.id.sdv_gift_card_business, "field 'sdv_gift_card_business'");
        view = finder.findRequiredView(source, R.id.sdv_bar_code, "field 'sdv_bar_code'");
        target.sdv_bar_code = (SimpleDraweeView) finder.castView(view, R.id.sdv_bar_code, "field 'sdv_bar_code'");
        view = finder.findRequiredView(source, R.id.tv_gift_card_time, "field 'tv_gift_card_time'");
        target.tv_gift_card_time = (TextView) finder.castView(view, R.id.tv_gift_card_time, "field 'tv_gift_card_time'");
        view = finder.findRequiredView(source, R.id.tv_gidt_card_barcode, "field 'tv_gidt_card_barcode'");
        target.tv_gidt_card_barcode = (TextView) finder.castView(view, R.id.tv_gidt_card_barcode, "field 'tv_gidt_card_barcode'");
        view = finder.findRequiredView(source, R.id.tv_gift_card_title, "field 'tv_gift_card_title'");
        target.tv_gift_card_title = (TextView) finder.castView(view, R.id.tv_gift_card_title, "field 'tv_gift_card_title'");
        view = finder.findRequiredView(source, R.id.tv_gift_card_passname, "field 'tv_gift_card_passname'");
        target.tv_gift_card_passname = (TextView) finder.castView(view, R.id.tv_gift_card_passname, "field 'tv_gift_card_passname'");
        view = finder.findRequiredView(source, R.id.tv_gfit_card_businessname, "field 'tv_gfit_card_businessname'");
        target.tv_gfit_card_businessname = (TextView) finder.castView(view, R.id.tv_gfit_card_businessname, "field 'tv_gfit_card_businessname'");
        view = finder.findRequiredView(source, R.id.scrollview_bg, "field 'scrollview_bg'");
        target.scrollview_bg = (LinearLayout) finder.castView(view, R.id.scrollview_bg, "field 'scrollview_bg'");
        view = finder.findRequiredView(source, R.id.sdv_gift_card_banner, "field 'sdv_gift_card_banner'");
        target.sdv_gift_card_banner = (SimpleDraweeView) finder.castView(view, R.id.sdv_gift_card_banner, "field 'sdv_gift_card_banner'");
        view = finder.findRequiredView(source, R.id.rl_go_store, "field 'rl_go_store'");
        target.rl_go_store = (RelativeLayout) finder.castView(view, R.id.rl_go_store, "field 'rl_go_store'");
        view = finder.findRequiredView(source, R.id.tv_passstate, "field 'tv_passstate'");
        target.tv_passstate = (TextView) finder.castView(view, R.id.tv_passstate, "field 'tv_passstate'");
        view = finder.findRequiredView(source, R.id.tv_use, "field 'tv_use'");
        target.tv_use = (TextView) finder.castView(view, R.id.tv_use, "field 'tv_use'");
        view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
        // v_statu is declared as a plain View, so it is stored without a cast.
        target.v_statu = view;
        // This id has no field; only its click is wired, and the description names the handler
        // method for the error message.
        view = finder.findRequiredView(source, R.id.rl_go_explain_detail, "method 'start'");
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
        // thread, so a double tap opens the explanation screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Forwards the clicked view, which the activity uses only as its Context source
                // for launching the explanation screen.
                target.start(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_gift_card_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // goBack takes no argument, so the clicked view is discarded.
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the two click listeners set in bind stay on their
        // views, which have no fields here.
        target.sdv_gift_card_business = null;
        target.sdv_bar_code = null;
        target.tv_gift_card_time = null;
        target.tv_gidt_card_barcode = null;
        target.tv_gift_card_title = null;
        target.tv_gift_card_passname = null;
        target.tv_gfit_card_businessname = null;
        target.scrollview_bg = null;
        target.sdv_gift_card_banner = null;
        target.rl_go_store = null;
        target.tv_passstate = null;
        target.tv_use = null;
        target.v_statu = null;
    }
}
