/*
 * Connects MyAddressActivity to its layout. v_statu_bg and rv_address_list are looked up by id and
 * stored on the target. The back and add views get debounced click listeners that call onBack and
 * onSubmit, and unbind clears the two view fields.
 */
package com.meltazo.lblcus.module.user.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
        target.v_statu_bg = view;
        view = finder.findRequiredView(source, R.id.rv_address_list, "field 'rv_address_list'");
        target.rv_address_list = finder.castView(view, R.id.rv_address_list, "field 'rv_address_list'");
        view = finder.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBack();
            }
        });
        // The add view has no field, so it is found only to receive the listener that calls
        // onSubmit.
        view = finder.findRequiredView(source, R.id.rl_add_address, "method 'onSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onSubmit();
            }
        });
    }

    @Override public void unbind(T target) {
        target.v_statu_bg = null;
        target.rv_address_list = null;
    }
}
