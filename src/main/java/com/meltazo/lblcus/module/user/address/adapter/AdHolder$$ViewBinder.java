/*
 * Connects an AdHolder's view fields to the views of its row layout, and later releases them. bind
 * looks up each of eight ids in the source through the Finder and casts the view to the field's
 * declared type before assigning it. ButterKnife's findRequiredView fails when an id is absent,
 * and the description string names the field so that the failure can be traced to it. unbind sets
 * the same eight fields back to null.
 */
package com.meltazo.lblcus.module.user.address.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NoRequesSwipe;

public class AdHolder$$ViewBinder<T extends com.meltazo.lblcus.module.user.address.adapter.AdHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
    target.tv_consignee = finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.cb_choice_box, "field 'cb_choice_box'");
    target.cb_choice_box = finder.castView(view, R.id.cb_choice_box, "field 'cb_choice_box'");
    view = finder.findRequiredView(source, R.id.iv_edit_address, "field 'iv_edit_address'");
    target.iv_edit_address = finder.castView(view, R.id.iv_edit_address, "field 'iv_edit_address'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'list_item'");
    target.list_item = finder.castView(view, R.id.list_item, "field 'list_item'");
    // The swipe id fills mSwipe, the one field whose name differs from its id, so the description
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, so the holder keeps no view references after
    // unbinding. bind sets no listeners, so there are none to remove.
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.cb_choice_box = null;
    target.iv_edit_address = null;
    target.delete = null;
    target.list_item = null;
    target.mSwipe = null;
  }
}
