/*
 * Caches the views of one collected-product row, each looked up once by ID when CollectAdapter
 * creates the holder. On every bind the adapter then sets the image, texts and click listeners
 * through these fields rather than searching the layout again.
 */
package com.meltazo.lblcus.module.user.collect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NoRequesSwipe;
import com.facebook.drawee.view.SimpleDraweeView;

class CollectHolder extends RecyclerView.ViewHolder {
    TextView tv_collect_new_price;
    TextView tv_collect_old_price;
    TextView tv_collect_pro_title;
    TextView tv_collect_address;
    SimpleDraweeView sv_collect_pro;
    TextView tv_cart_delete;
    LinearLayout ll_collect_go_detail;
    /**
     * Swipe container of the row. CollectAdapter binds no behaviour to it.
     */
    NoRequesSwipe swipe;

    /**
     * Each cast assumes item_collect_pro gives these IDs the matching view classes.
     */
    public CollectHolder(View itemView) {
        super(itemView);
        swipe = (NoRequesSwipe) itemView.findViewById(R.id.swipe);
        ll_collect_go_detail = (LinearLayout) itemView.findViewById(R.id.ll_collect_go_detail);
        tv_cart_delete = (TextView) itemView.findViewById(R.id.tv_cart_delete);
        tv_collect_new_price = (TextView) itemView.findViewById(R.id.tv_collect_new_price);
        sv_collect_pro = (SimpleDraweeView) itemView.findViewById(R.id.sv_collect_pro);
        tv_collect_pro_title = (TextView) itemView.findViewById(R.id.tv_collect_pro_title);
        tv_collect_old_price = (TextView) itemView.findViewById(R.id.tv_collect_old_price);
        tv_collect_address = (TextView) itemView.findViewById(R.id.tv_collect_address);
    }
}
