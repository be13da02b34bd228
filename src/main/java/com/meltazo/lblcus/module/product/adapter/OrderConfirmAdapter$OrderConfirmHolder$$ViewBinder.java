/*
 * Attaches the fourteen view fields of a business-row holder in OrderConfirmAdapter to the views
 * of its inflated item layout, and detaches them again. The holder's constructor reaches bind
 * through ButterKnife.bind(this, itemView) only for non-header rows, so every id here must exist
 * in that item layout. bind and unbind touch the same fields, and unbind is how the holder drops
 * its references to the row's views.
 */
package com.meltazo.lblcus.module.product.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.R;

public class OrderConfirmAdapter$OrderConfirmHolder$$ViewBinder<T extends OrderConfirmAdapter.OrderConfirmHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks the id up with findRequiredView, which throws if the layout lacks that id.
   * castView then converts the view to the field's declared type. The quoted text names the field
   * in the error message, not the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    view = finder.findRequiredView(source, R.id.ll_pro_content_list, "field 'll_pro_content_list'");
    target.ll_pro_content_list = finder.castView(view, R.id.ll_pro_content_list, "field 'll_pro_content_list'");
    view = finder.findRequiredView(source, R.id.tv_post_price, "field 'tv_post_price'");
    target.tv_post_price = finder.castView(view, R.id.tv_post_price, "field 'tv_post_price'");
    view = finder.findRequiredView(source, R.id.et_post_msg, "field 'et_post_msg'");
    target.et_post_msg = finder.castView(view, R.id.et_post_msg, "field 'et_post_msg'");
    view = finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'");
    target.tv_pro_num = finder.castView(view, R.id.tv_pro_num, "field 'tv_pro_num'");
    view = finder.findRequiredView(source, R.id.tv_tatol_price, "field 'tv_tatol_price'");
    target.tv_tatol_price = finder.castView(view, R.id.tv_tatol_price, "field 'tv_tatol_price'");
    view = finder.findRequiredView(source, R.id.rl_active_price, "field 'rl_active_price'");
    target.rl_active_price = finder.castView(view, R.id.rl_active_price, "field 'rl_active_price'");
    view = finder.findRequiredView(source, R.id.tv_active_name, "field 'tv_active_name'");
    target.tv_active_name = finder.castView(view, R.id.tv_active_name, "field 'tv_active_name'");
    view = finder.findRequiredView(source, R.id.tv_active_price, "field 'tv_active_price'");
    target.tv_active_price = finder.castView(view, R.id.tv_active_price, "field 'tv_active_price'");
    view = finder.findRequiredView(source, R.id.rl_post_money, "field 'rl_post_money'");
    target.rl_post_money = finder.castView(view, R.id.rl_post_money, "field 'rl_post_money'");
    // From here on the field names differ from their ids. For example, id tv_conpon fills
    // mTvConpon, so renaming a field means changing both the assignment and this message text.
    view = finder.findRequiredView(source, R.id.tv_conpon, "field 'mTvConpon'");
    target.mTvConpon = finder.castView(view, R.id.tv_conpon, "field 'mTvConpon'");
    view = finder.findRequiredView(source, R.id.tv_conpon_detail, "field 'mTvConponDetail'");
    target.mTvConponDetail = finder.castView(view, R.id.tv_conpon_detail, "field 'mTvConponDetail'");
    view = finder.findRequiredView(source, R.id.rl_conpon, "field 'mRlConpon'");
    target.mRlConpon = finder.castView(view, R.id.rl_conpon, "field 'mRlConpon'");
    view = finder.findRequiredView(source, R.id.iv_post_choice, "field 'iv_post_choice'");
    target.iv_post_choice = finder.castView(view, R.id.iv_post_choice, "field 'iv_post_choice'");
  }

  /**
   * Sets to null every field that bind assigned, so after unbind the holder no longer keeps the
   * row's views alive.
   */
  @Override public void unbind(T target) {
    target.tv_business_name = null;
    target.ll_pro_content_list = null;
    target.tv_post_price = null;
    target.et_post_msg = null;
    target.tv_pro_num = null;
    target.tv_tatol_price = null;
    target.rl_active_price = null;
    target.tv_active_name = null;
    target.tv_active_price = null;
    target.rl_post_money = null;
    target.mTvConpon = null;
    target.mTvConponDetail = null;
    target.mRlConpon = null;
    target.iv_post_choice = null;
  }
}
