/*
 * Binds NickNameActivity's views and click handlers from a source view hierarchy. bind looks up
 * edit_nickname and v_statu by id and stores them in the target's fields, and attaches debounced
 * click listeners to the save and back views that call saveNickName and goBack. unbind clears only
 * the two fields, so the listeners stay on the views.
 */
package com.meltazo.lblcus.module.user.nickname;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class NickNameActivity$$ViewBinder<T extends NickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'edit_nickname'");
    target.edit_nickname = finder.castView(view, R.id.edit_nickname, "field 'edit_nickname'");
    view = finder.findRequiredView(source, R.id.v_statu, "field 'v_statu'");
    target.v_statu = view;
    view = finder.findRequiredView(source, R.id.tv_nickname_save, "method 'saveNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.saveNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nickname_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_nickname = null;
    target.v_statu = null;
  }
}
