/*
 * Fills NetFragment's five view fields from the views with matching ids in source and clears them
 * on unbind. NetFragment reaches both through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.meltazo.lblcus.module.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

public class NetFragment$$ViewBinder<T extends com.meltazo.lblcus.module.store.NetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast under the same id. findRequiredView fails when an id is
   * missing from source, and the string names the field in that failure, so the layout must
   * contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_rview, "field 'mEnRview'");
    target.mEnRview = finder.castView(view, R.id.en_rview, "field 'mEnRview'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
    target.mIvRefreshingIndex = finder.castView(view, R.id.iv_refreshing_index, "field 'mIvRefreshingIndex'");
    view = finder.findRequiredView(source, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
    target.mIvRefreshingProgress = finder.castView(view, R.id.iv_refreshing_progress, "field 'mIvRefreshingProgress'");
    view = finder.findRequiredView(source, R.id.en_view, "field 'mEnView'");
    target.mEnView = finder.castView(view, R.id.en_view, "field 'mEnView'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references after unbinding and
   * any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mEnRview = null;
    target.mRvContent = null;
    target.mIvRefreshingIndex = null;
    target.mIvRefreshingProgress = null;
    target.mEnView = null;
  }
}
