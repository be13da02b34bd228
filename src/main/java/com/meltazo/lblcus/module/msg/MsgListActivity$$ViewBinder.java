/*
 * Wires MsgListActivity's three view fields from the layout. bind looks up each id as a required
 * view, casts the refresh container and the list to their field types, and stores the status-bar
 * view uncast. unbind nulls the same three fields so the activity no longer holds those views.
 */
package com.meltazo.lblcus.module.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;

public class MsgListActivity$$ViewBinder<T extends MsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.en_rview, "field 'en_rview'");
    target.en_rview = (EasyNestRefreshView) finder.castView(view, R.id.en_rview, "field 'en_rview'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_content'");
    // No cast is needed here because the target field is declared as a plain View.
    view = (View) finder.findRequiredView(source, R.id.v_statu_bg, "field 'v_statu_bg'");
    target.v_statu_bg = view;
  }

  @Override public void unbind(T target) {
    target.en_rview = null;
    target.rv_content = null;
    target.v_statu_bg = null;
  }
}
