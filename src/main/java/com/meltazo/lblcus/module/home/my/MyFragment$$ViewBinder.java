/*
 * Binds MyFragment's views and click handlers to a view hierarchy, and releases those bindings
 * again. bind looks up each id in the source through the Finder. It stores 11 views in fields of
 * the target, two of which also get click handlers, and attaches click handlers to 13 more views
 * that are kept in no field. Every lookup and every handler assignment goes through the single
 * local variable view, so each listener must be set right after the lookup of its own id. unbind
 * clears only the 11 fields.
 */
package com.meltazo.lblcus.module.home.my;

import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

/**
 * The type bound lets this binder write MyFragment's fields directly, including the
 * package-private mRlGoTicket, which only works because both classes share this package.
 */
public class MyFragment$$ViewBinder<T extends com.meltazo.lblcus.module.home.my.MyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs all lookups eagerly and in order, so the first id missing from source stops binding at
     * that point and leaves later fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names what needed the view so the failure message points at both the field and the
        // handler.
        view = finder.findRequiredView(source, R.id.rl_go_ticket, "field 'mRlGoTicket' and method 'onLookMyTicket'");
        // castView converts the found View to the field's declared type, here RelativeLayout; a
        // layout whose element has another type fails here rather than at first use.
        target.mRlGoTicket = finder.castView(view, R.id.rl_go_ticket, "field 'mRlGoTicket'");
        // DebouncingOnClickListener drops taps that arrive while an earlier tap on any debounced
        // view is still pending, so a double tap opens one screen, not two; the anonymous class
        // captures target, which is why it is final.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onLookMyTicket();
            }
        });
        // The five order-count badges are read-only bindings with no listener, filled later by the
        // fragment's data handler; they are distinct ids from the iv_wait_* icons that take the
        // clicks further down.
        view = finder.findRequiredView(source, R.id.tv_wait_pay_count, "field 'tv_wait_pay_count'");
        target.tv_wait_pay_count = finder.castView(view, R.id.tv_wait_pay_count, "field 'tv_wait_pay_count'");
        view = finder.findRequiredView(source, R.id.tv_wait_send, "field 'tv_wait_send'");
        target.tv_wait_send = finder.castView(view, R.id.tv_wait_send, "field 'tv_wait_send'");
        view = finder.findRequiredView(source, R.id.tv_wait_reciver, "field 'tv_wait_reciver'");
        target.tv_wait_reciver = finder.castView(view, R.id.tv_wait_reciver, "field 'tv_wait_reciver'");
        view = finder.findRequiredView(source, R.id.tv_wait_weiquan, "field 'tv_wait_weiquan'");
        target.tv_wait_weiquan = finder.castView(view, R.id.tv_wait_weiquan, "field 'tv_wait_weiquan'");
        view = finder.findRequiredView(source, R.id.tv_wait_check, "field 'tv_wait_check'");
        target.tv_wait_check = finder.castView(view, R.id.tv_wait_check, "field 'tv_wait_check'");
        // The avatar is both kept as a field, for loading the image, and made clickable to open
        // the profile screen.
        view = finder.findRequiredView(source, R.id.sdv_login_uicon, "field 'sdv_login_uicon' and method 'goSelfInfo'");
        target.sdv_login_uicon = finder.castView(view, R.id.sdv_login_uicon, "field 'sdv_login_uicon'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goSelfInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.iv_version, "field 'iv_version'");
        target.iv_version = finder.castView(view, R.id.iv_version, "field 'iv_version'");
        view = finder.findRequiredView(source, R.id.iv_has_msg, "field 'iv_has_msg'");
        target.iv_has_msg = finder.castView(view, R.id.iv_has_msg, "field 'iv_has_msg'");
        // Method-only bindings store nothing on the target: after this, the view is referenced
        // only by the listener it holds, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_boss_card, "method 'goCardPacket'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goCardPacket();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_boss_money, "method 'goBossMoney'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goBossMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_go_collect, "method 'goCollect'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goCollect();
            }
        });
        // Each remaining block has the same shape, a required lookup and then a debounced listener
        // that forwards to one no-argument method on the target. Adding a handler here needs a
        // matching public or package-visible method on MyFragment.
        view = finder.findRequiredView(source, R.id.iv_wait_refund, "method 'goWaitRefund'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goWaitRefund();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wait_pay, "method 'onWaitPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onWaitPay();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wait_send, "method 'onWaitSend'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onWaitSend();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wait_receive, "method 'onWaitReceive'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onWaitReceive();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_lottery, "method 'onLottery'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onLottery();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_all_order, "method 'goAllOrder'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goAllOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_feedback, "method 'goFeedBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goFeedBack();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wait_check, "method 'onGoUnCheckCards'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onGoUnCheckCards();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_update, "method 'onCheckUpdate'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onCheckUpdate();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_go_mymsg, "method 'goMsg'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goMsg();
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment stops referencing the old
     * views. The listeners stay attached to those views, so a click on a retained old view still
     * reaches the target.
     */
    @Override public void unbind(T target) {
        target.mRlGoTicket = null;
        target.tv_wait_pay_count = null;
        target.tv_wait_send = null;
        target.tv_wait_reciver = null;
        target.tv_wait_weiquan = null;
        target.tv_wait_check = null;
        target.sdv_login_uicon = null;
        target.tv_nickname = null;
        target.tv_version = null;
        target.iv_version = null;
        target.iv_has_msg = null;
    }
}
