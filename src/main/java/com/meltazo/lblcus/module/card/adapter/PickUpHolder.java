/*
 * Holds the views of one coupon card row, each looked up by id in the inflated row when the holder
 * is created.
 */
package com.meltazo.lblcus.module.card.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.facebook.drawee.view.SimpleDraweeView;

class PickUpHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView card_item_businesslogo;
    TextView card_item_businessname;
    TextView tv_card_state;
    TextView tv_use_gift_card;


    RelativeLayout card_linearlayout;
    RelativeLayout rl_card;
    ImageView iv_type;

    /**
     * Each field is found with findViewById and cast to its declared type; an id that is absent
     * from the layout leaves its field null.
     */
    public PickUpHolder(View itemView, int typeView) {
        super(itemView);

        rl_card = (RelativeLayout) itemView.findViewById(R.id.rl_card);
        iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
        tv_card_state = (TextView) itemView.findViewById(R.id.tv_card_state);
        card_item_businessname = (TextView) itemView.findViewById(R.id.card_item_businessname);
        card_item_businesslogo = (SimpleDraweeView) itemView.findViewById(R.id.card_item_businesslogo);
        tv_use_gift_card = (TextView) itemView.findViewById(R.id.tv_use_gift_card);
        card_linearlayout = (RelativeLayout) itemView.findViewById(R.id.card_linearlayout);
    }
}
