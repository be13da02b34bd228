/*
 * Binds the views of the card-details screen onto the fields of a CardDetailsActivity and wires
 * three click handlers, then clears those fields again on unbind. bind looks up each view by id in
 * the given source and stores it, cast to the field's type, on the target. The back row, shop row
 * and commission row also get click listeners that call the matching activity method. unbind nulls
 * the same twelve fields that bind filled.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class CardDetailsActivity$$ViewBinder<T extends CardDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field and method in that error, so a layout without this id breaks binding at once.
        view = finder.findRequiredView(source, R.id.cardDetails_activity_ll_back, "field 'cardDetails_activity_ll_back' and method 'cardDetailsBack'");
        target.cardDetails_activity_ll_back = finder.castView(view, R.id.cardDetails_activity_ll_back, "field 'cardDetails_activity_ll_back'");
        // The debouncing listener drops a second tap that arrives before the first click has been
        // handled, so a fast double tap calls cardDetailsBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardDetailsBack();
            }
        });
        view = finder.findRequiredView(source, R.id.cardDetails_cardBussinessName, "field 'cardDetails_cardBussinessName'");
        target.cardDetails_cardBussinessName = finder.castView(view, R.id.cardDetails_cardBussinessName, "field 'cardDetails_cardBussinessName'");
        // The shop row is bound the same way as the back row, so the field and its click handler
        // depend on one id.
        view = finder.findRequiredView(source, R.id.cardDetails_activity_ll_shop, "field 'cardDetails_activity_ll_shop' and method 'cardDetailsIntoShop'");
        target.cardDetails_activity_ll_shop = finder.castView(view, R.id.cardDetails_activity_ll_shop, "field 'cardDetails_activity_ll_shop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardDetailsIntoShop();
            }
        });
        view = finder.findRequiredView(source, R.id.carddetails_bussinessLogo, "field 'carddetails_bussinessLogo'");
        target.carddetails_bussinessLogo = finder.castView(view, R.id.carddetails_bussinessLogo, "field 'carddetails_bussinessLogo'");
        view = finder.findRequiredView(source, R.id.carddetails_tv_money, "field 'carddetails_tv_money'");
        target.carddetails_tv_money = finder.castView(view, R.id.carddetails_tv_money, "field 'carddetails_tv_money'");
        view = finder.findRequiredView(source, R.id.carddetails_cardNum, "field 'carddetails_cardNum'");
        target.carddetails_cardNum = finder.castView(view, R.id.carddetails_cardNum, "field 'carddetails_cardNum'");
        view = finder.findRequiredView(source, R.id.carddetails_tiaoma, "field 'carddetails_tiaoma'");
        target.carddetails_tiaoma = finder.castView(view, R.id.carddetails_tiaoma, "field 'carddetails_tiaoma'");
        // The commission row is both a field and a click target. Its listener calls onGoYJList,
        // which opens the record list for the current business id.
        view = finder.findRequiredView(source, R.id.carddetails_yongjin, "field 'carddetails_yongjin' and method 'onGoYJList'");
        target.carddetails_yongjin = finder.castView(view, R.id.carddetails_yongjin, "field 'carddetails_yongjin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoYJList();
            }
        });
        view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
        // The field is declared as a plain View, so the found view is stored without castView.
        target.v_statu_bg = view;
        view = finder.findRequiredView(source, R.id.carddetails_topbar, "field 'carddetails_topbar'");
        target.carddetails_topbar = finder.castView(view, R.id.carddetails_topbar, "field 'carddetails_topbar'");
        view = finder.findRequiredView(source, R.id.carddetails_rl, "field 'carddetails_rl'");
        target.carddetails_rl = finder.castView(view, R.id.carddetails_rl, "field 'carddetails_rl'");
        view = finder.findRequiredView(source, R.id.tv_dec, "field 'tv_dec'");
        target.tv_dec = finder.castView(view, R.id.tv_dec, "field 'tv_dec'");
    }

    /**
     * Only the fields are cleared here. The click listeners set in bind stay on the views, which
     * still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.cardDetails_activity_ll_back = null;
        target.cardDetails_cardBussinessName = null;
        target.cardDetails_activity_ll_shop = null;
        target.carddetails_bussinessLogo = null;
        target.carddetails_tv_money = null;
        target.carddetails_cardNum = null;
        target.carddetails_tiaoma = null;
        target.carddetails_yongjin = null;
        target.v_statu_bg = null;
        target.carddetails_topbar = null;
        target.carddetails_rl = null;
        target.tv_dec = null;
    }
}
