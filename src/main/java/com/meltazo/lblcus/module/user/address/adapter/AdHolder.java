/*
 * Holds the views of one address row so that the adapter can fill and wire them on each bind
 * without looking them up again.
 */
package com.meltazo.lblcus.module.user.address.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NoRequesSwipe;

class AdHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.tv_consignee)
    public TextView tv_consignee;
    @Bind(R.id.tv_phone)
    public TextView tv_phone;
    @Bind(R.id.tv_address)
    public TextView tv_address;
    @Bind(R.id.cb_choice_box)
    public CheckBox cb_choice_box;
    @Bind(R.id.iv_edit_address)
    public ImageView iv_edit_address;
    @Bind(R.id.delete)
    public Button delete;
    @Bind(R.id.list_item)
    public RelativeLayout list_item;
    /**
     * Package-private, unlike the other fields. The adapter in this package closes it when a row's
     * delete button is pressed.
     */
    @Bind(R.id.swipe)
    NoRequesSwipe mSwipe;

    public AdHolder(View itemView) {
        super(itemView);
        // Fills every annotated field from itemView during construction, so all of them are set
        // before the adapter binds any data.
        ButterKnife.bind(this, itemView);

    }
}
