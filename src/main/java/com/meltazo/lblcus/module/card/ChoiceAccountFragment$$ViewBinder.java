/*
 * Binds the account-choice dialog's three check images and three labels from a view hierarchy, and
 * attaches debounced click listeners that forward taps on the bank, WeChat and Alipay rows and the
 * close icon to the fragment's handlers. unbind undoes only the field part of bind.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ChoiceAccountFragment$$ViewBinder<T extends ChoiceAccountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is only needed until
        // it is cast or given its listener.
        View view;
        // findRequiredView fails when the id is not in the hierarchy, and the quoted text names
        // the member in that error.
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
        // castView converts the found View to the field's declared type, so an id placed on a view
        // of the wrong class fails here rather than later.
        target.tv_bank = finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
        view = finder.findRequiredView(source, R.id.iv_bank, "field 'iv_bank'");
        target.iv_bank = finder.castView(view, R.id.iv_bank, "field 'iv_bank'");
        view = finder.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin'");
        target.iv_weixin = finder.castView(view, R.id.iv_weixin, "field 'iv_weixin'");
        view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
        target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
        view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'");
        target.tv_weixin = finder.castView(view, R.id.tv_weixin, "field 'tv_weixin'");
        view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay'");
        target.tv_alipay = finder.castView(view, R.id.tv_alipay, "field 'tv_alipay'");
        // The three rows and the close icon get no field; each lookup exists only to attach a
        // click listener.
        view = finder.findRequiredView(source, R.id.rl_bank, "method 'onSetBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetBank();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_weixin, "method 'setWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWeixin();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_alipay, "method 'setAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAlipay();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // Only the six view fields are cleared; the listeners set in bind stay on their views.
        target.tv_bank = null;
        target.iv_bank = null;
        target.iv_weixin = null;
        target.iv_alipay = null;
        target.tv_weixin = null;
        target.tv_alipay = null;
    }
}
