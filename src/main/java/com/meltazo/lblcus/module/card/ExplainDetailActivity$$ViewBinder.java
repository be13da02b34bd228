/*
 * Binds the explain-detail screen's four text views and its status view, and routes taps on the
 * phone and address texts to one shared onClick. A tap on the back container goes to goBack.
 * unbind clears the five fields.
 */
package com.meltazo.lblcus.module.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class ExplainDetailActivity$$ViewBinder<T extends ExplainDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_passcontent, "field 'tv_passcontent'");
        target.tv_passcontent = finder.castView(view, R.id.tv_passcontent, "field 'tv_passcontent'");
        view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
        target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
        // The phone text is both a field and a click target, and its listener passes the clicked
        // view on so onClick can tell it from the address.
        view = finder.findRequiredView(source, R.id.tv_business_tel, "field 'tv_business_tel' and method 'onClick'");
        target.tv_business_tel = finder.castView(view, R.id.tv_business_tel, "field 'tv_business_tel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_business_adress, "field 'tv_business_adress' and method 'onClick'");
        target.tv_business_adress = finder.castView(view, R.id.tv_business_adress, "field 'tv_business_adress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The status view is stored as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
        target.v_statu = view;
        view = finder.findRequiredView(source, R.id.ll_expalin_detail_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // Only fields are cleared; the click listeners remain attached.
        target.tv_passcontent = null;
        target.tv_business_name = null;
        target.tv_business_tel = null;
        target.tv_business_adress = null;
        target.v_statu = null;
    }
}
