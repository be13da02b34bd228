/*
 * Holds the child views of one order-list row, looking up only the views of its own row kind.
 * Order rows fill the six order views, header rows fill only the month view, and the fields for
 * the other kind stay null. The adapter must read only the fields that match the view type it gave
 * the constructor.
 */
package com.meltazo.lblcus.module.ordermanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltazo.lblcus.R;

class AllOrderHolder extends RecyclerView.ViewHolder {
    /**
     * Set only for order rows; null in header rows.
     */
    TextView tv_all_order_day;
    TextView tv_all_order_time;
    TextView tv_all_order_pro_title;
    TextView tv_all_order_pro_price;
    TextView tv_all_order_state;
    ImageView iv_all_order;
    /**
     * Set only for month header rows; null in order rows.
     */
    TextView tv_all_order_month;

    public AllOrderHolder(View itemView, int viewType) {
        super(itemView);
        // Any view type other than these two leaves every field null.
        switch (viewType) {
            case AllOrderAdapter.CHILD:
                tv_all_order_state = (TextView) itemView.findViewById(R.id.tv_all_order_state);
                tv_all_order_day = (TextView) itemView.findViewById(R.id.tv_all_order_day);
                tv_all_order_time = (TextView) itemView.findViewById(R.id.tv_all_order_time);
                tv_all_order_pro_title = (TextView) itemView.findViewById(R.id.tv_all_order_pro_title);
                tv_all_order_pro_price = (TextView) itemView.findViewById(R.id.tv_all_order_pro_price);
                iv_all_order = (ImageView) itemView.findViewById(R.id.iv_all_order);
                break;
            case AllOrderAdapter.PARENT:
                tv_all_order_month = (TextView) itemView.findViewById(R.id.tv_all_order_month);
                break;
        }

    }
}
