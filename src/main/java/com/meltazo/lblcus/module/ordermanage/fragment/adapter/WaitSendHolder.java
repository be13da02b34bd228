/*
 * Caches the views of one order row, looked up once by id when the row is created. WaitSendAdapter
 * can then fill and rewire them on every bind without searching again.
 */
package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;

class WaitSendHolder extends RecyclerView.ViewHolder {


        TextView tv_wait_send_storename;
        /**
         * The container that the adapter clears and refills with one product view per item on each
         * bind.
         */
        LinearLayout ll_order_pro;
        TextView tv_wait_send_pro_allprice;
        TextView tv_wait_send_pro_freight;
        LinearLayout ll_go_store_detail;
        TextView tv_orderNotice;

        public WaitSendHolder(View itemView) {
            super(itemView);
            ll_order_pro = (LinearLayout) itemView.findViewById(R.id.ll_order_pro);
            ll_go_store_detail = (LinearLayout) itemView.findViewById(R.id.ll_go_store_detail);
            tv_orderNotice = (TextView) itemView.findViewById(R.id.tv_orderNotice);
            tv_wait_send_storename = (TextView) itemView.findViewById(R.id.tv_wait_send_storename);
            tv_wait_send_pro_allprice = (TextView) itemView.findViewById(R.id.tv_wait_send_pro_allprice);
            tv_wait_send_pro_freight = (TextView) itemView.findViewById(R.id.tv_wait_send_pro_freight);
        }


}
