/*
 * Connects AddAddressActivity to its layout. Each required view is looked up by id, cast to the
 * type of its field and stored on the target. The location label, back button and submit button
 * get click listeners that call onSetLoaction, onBack and onSubmit. unbind later clears the stored
 * view fields.
 */
package com.meltazo.lblcus.module.user.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // v_statu_bg is a plain View field, so the found view is assigned without castView.
        view = finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
        target.v_statu_bg = view;
        view = finder.findRequiredView(source, R.id.rg_address_sex, "field 'rg_address_sex'");
        target.rg_address_sex = finder.castView(view, R.id.rg_address_sex, "field 'rg_address_sex'");
        view = finder.findRequiredView(source, R.id.rb_address_male, "field 'rb_address_male'");
        target.rb_address_male = finder.castView(view, R.id.rb_address_male, "field 'rb_address_male'");
        view = finder.findRequiredView(source, R.id.rb_address_fale, "field 'rb_address_fale'");
        target.rb_address_fale = finder.castView(view, R.id.rb_address_fale, "field 'rb_address_fale'");
        view = finder.findRequiredView(source, R.id.et_address_phone, "field 'et_address_phone'");
        target.et_address_phone = finder.castView(view, R.id.et_address_phone, "field 'et_address_phone'");
        // findRequiredView throws when the id is missing from the layout. The description text,
        // which here names both the field and the handler, goes into that error message.
        view = finder.findRequiredView(source, R.id.tv_loaction, "field 'tv_loaction' and method 'onSetLoaction'");
        target.tv_loaction = finder.castView(view, R.id.tv_loaction, "field 'tv_loaction'");
        // The debouncing listener drops taps that arrive before it re-enables itself after a
        // click, so a quick double tap runs onSetLoaction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onSetLoaction();
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
        view = finder.findRequiredView(source, R.id.et_cName, "field 'et_cName'");
        target.et_cName = finder.castView(view, R.id.et_cName, "field 'et_cName'");
        // The back view has no field, only a handler, so it is found just to attach the listener.
        view = finder.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_add_address, "method 'onSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onSubmit();
            }
        });
    }

    /**
     * Only the eight view fields are cleared here, and the listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.v_statu_bg = null;
        target.rg_address_sex = null;
        target.rb_address_male = null;
        target.rb_address_fale = null;
        target.et_address_phone = null;
        target.tv_loaction = null;
        target.et_address = null;
        target.et_cName = null;
    }
}
