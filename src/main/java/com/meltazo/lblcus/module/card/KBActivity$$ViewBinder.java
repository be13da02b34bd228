/*
 * Attaches KBActivity's two amount TextViews and its status-bar view to the inflated layout, and
 * wires six clickable ids to its handler methods. bind must run after the layout is set. Each
 * lookup throws if its id is missing, naming the field or method in the message. unbind clears
 * only the three fields and leaves the listeners in place.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class KBActivity$$ViewBinder<T extends com.meltazo.lblcus.module.card.KBActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_able_money, "field 'tv_able_money'");
        target.tv_able_money = (TextView) finder.castView(view, R.id.tv_able_money, "field 'tv_able_money'");
        view = finder.findRequiredView(source, R.id.tv_tatol_money, "field 'tv_tatol_money'");
        target.tv_tatol_money = (TextView) finder.castView(view, R.id.tv_tatol_money, "field 'tv_tatol_money'");
        // v_statu_bg is a plain View, so it is stored without castView.
        view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
        target.v_statu_bg = view;
        // From here on, each id is looked up only to attach a debounced listener. None of these
        // ids has a field, and each listener calls a no-argument handler, ignoring the clicked
        // view.
        view = finder.findRequiredView(source, R.id.iv_goto_explain, "method 'onGotoExplain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onGotoExplain();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_with_money, "method 'onWithMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onWithMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_used_money, "method 'onUsedMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onUsedMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wait_calc, "method 'onWaitCalc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onWaitCalc();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_has_back, "method 'onBackMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBackMoney();
            }
        });
        // The submit tap reaches onSubmit, which reuses a single withdrawal dialog fragment.
        view = finder.findRequiredView(source, R.id.iv_submit, "method 'onSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The activity must not touch these fields after unbind; they stay null until the next
        // bind.
        target.tv_able_money = null;
        target.tv_tatol_money = null;
        target.v_statu_bg = null;
    }
}
