/*
 * Binds the four views of a card list row onto a CardListAdapter.MyViewHolder by resource id, and
 * sets those fields back to null on unbind.
 */
package com.meltazo.lblcus.module.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardListAdapter$MyViewHolder$$ViewBinder<T extends CardListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's declared type; the quoted
    // field name is what the finder reports if the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.card_item_businesslogo, "field 'mCardItemBusinesslogo'");
    target.mCardItemBusinesslogo = finder.castView(view, R.id.card_item_businesslogo, "field 'mCardItemBusinesslogo'");
    view = finder.findRequiredView(source, R.id.card_item_businessname, "field 'mCardItemBusinessname'");
    target.mCardItemBusinessname = finder.castView(view, R.id.card_item_businessname, "field 'mCardItemBusinessname'");
    view = finder.findRequiredView(source, R.id.card_item_type, "field 'mCardItemType'");
    target.mCardItemType = finder.castView(view, R.id.card_item_type, "field 'mCardItemType'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.iv_bg, "field 'mBg'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mCardItemBusinesslogo = null;
    target.mCardItemBusinessname = null;
    target.mCardItemType = null;
    target.mBg = null;
  }
}
