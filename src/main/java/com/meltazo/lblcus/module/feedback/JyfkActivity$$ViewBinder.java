/*
 * Connects JyfkActivity to its layout. bind looks up each required view by id and casts it into
 * the et_feedback and btn_saveFeedBack fields. It also wires ll_feedback_back to goBack through a
 * DebouncingOnClickListener, which drops rapid repeat taps; unbind clears only the two fields.
 */
package com.meltazo.lblcus.module.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltazo.lblcus.R;

public class JyfkActivity$$ViewBinder<T extends JyfkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'et_feedback'");
    target.et_feedback = finder.castView(view, R.id.et_feedback, "field 'et_feedback'");
    view = finder.findRequiredView(source, R.id.btn_saveFeedBack, "field 'btn_saveFeedBack'");
    target.btn_saveFeedBack = finder.castView(view, R.id.btn_saveFeedBack, "field 'btn_saveFeedBack'");
    // ll_feedback_back is kept in no field, so only its listener holds a reference to target.
    view = finder.findRequiredView(source, R.id.ll_feedback_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_feedback = null;
    target.btn_saveFeedBack = null;
  }
}
