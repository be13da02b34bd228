/*
 * Looks up the avatar, name, count and money views of a team member row and stores them in the
 * ContactViewHolder fields, casting each to its field type. unbind clears the same four fields.
 */
package com.meltazo.lblcus.module.home.team.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class TeamPNumAdapter$ContactViewHolder$$ViewBinder<T extends TeamPNumAdapter.ContactViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The fields mTvNum and mTvMoney are named differently from their ids, so the failure message
    // quotes the field name.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override public void unbind(T target) {
    target.img_avatar = null;
    target.tv_name = null;
    target.mTvNum = null;
    target.mTvMoney = null;
  }
}
