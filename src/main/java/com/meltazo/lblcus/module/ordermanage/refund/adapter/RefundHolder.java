/*
 * Holds the views of one refund order row, found by id when the row is inflated so RefundAdapter
 * can bind them without repeated lookups.
 */
package com.meltazo.lblcus.module.ordermanage.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;

class RefundHolder extends RecyclerView.ViewHolder {
    /**
     * Container that RefundAdapter empties and refills with one product view per info-list entry
     * on every bind.
     */
    LinearLayout ll_order_pro;
    LinearLayout ll_go_store_detail;
    TextView tv_refund_storename;
    TextView tv_refund_pro_condition;
    TextView tv_refund_pro_count;
    TextView tv_refund_pro_allprice;
    TextView tv_refund_pro_freight;
    /**
     * Shown or hidden on each bind depending on the order state text.
     */
    RelativeLayout rl_refund;
    TextView tv_go_return_pro;

    public RefundHolder(View itemView) {
        super(itemView);
        tv_refund_pro_freight = (TextView) itemView.findViewById(R.id.tv_refund_pro_freight);
        ll_go_store_detail = (LinearLayout) itemView.findViewById(R.id.ll_go_store_detail);
        ll_order_pro = (LinearLayout) itemView.findViewById(R.id.ll_order_pro);
        rl_refund = (RelativeLayout) itemView.findViewById(R.id.rl_refund);
        // Its click listener is replaced on each bind to open the return page for the row's order.
        tv_go_return_pro = (TextView) itemView.findViewById(R.id.tv_go_return_pro);
        tv_refund_storename = (TextView) itemView.findViewById(R.id.tv_refund_storename);
        tv_refund_pro_count = (TextView) itemView.findViewById(R.id.tv_refund_pro_count);
        tv_refund_pro_allprice = (TextView) itemView.findViewById(R.id.tv_refund_pro_allprice);
        tv_refund_pro_condition = (TextView) itemView.findViewById(R.id.tv_refund_pro_condition);
    }
}
