package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;

/**
 * Views of one item_wait_pay row. Products are not held here. The adapter fills ll_order_pro with
 * one item_order_pro view per product on each bind.
 */
class WaitPayHolder extends RecyclerView.ViewHolder {
	//产品信息
		LinearLayout  ll_order_pro,ll_go_store_detail;
	TextView tv_wait_pro_allprice;
	TextView tv_wait_pro_freight;
	TextView tv_wait_pro_count;
	TextView tv_wait_pay_storename;
	TextView  tv_wait_pay_topay;

	TextView tv_cancelOrder;
	TextView tv_wait_pay_state;
	public WaitPayHolder(View itemView) {
			super(itemView);
		ll_order_pro=(LinearLayout) itemView.findViewById(R.id.ll_order_pro);
		ll_go_store_detail=(LinearLayout) itemView.findViewById(R.id.ll_go_store_detail);
		tv_wait_pro_allprice=(TextView) itemView.findViewById(R.id.tv_wait_pro_allprice);
		tv_wait_pro_freight=(TextView) itemView.findViewById(R.id.tv_wait_pro_freight);
		tv_wait_pro_count=(TextView) itemView.findViewById(R.id.tv_wait_pro_count);
		tv_wait_pay_storename=(TextView) itemView.findViewById(R.id.tv_wait_pay_storename);
		tv_wait_pay_topay=(TextView) itemView.findViewById(R.id.tv_wait_pay_topay);
		tv_cancelOrder=(TextView) itemView.findViewById(R.id.tv_cancelOrder);
		tv_wait_pay_state=(TextView) itemView.findViewById(R.id.tv_wait_pay_state);
	}

}
