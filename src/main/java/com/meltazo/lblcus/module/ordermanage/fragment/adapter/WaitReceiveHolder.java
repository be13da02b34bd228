package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;

/**
 * Views of one item_wait_receive row. The adapter builds the product list into ll_order_pro on
 * each bind.
 */
class WaitReceiveHolder extends RecyclerView.ViewHolder{
	//店铺信息
	LinearLayout ll_go_store_detail,  ll_go_pro_detail;
	TextView tv_check_logistics,updateOrder;
	TextView  tv_wait_receive_storename;
	TextView  tv_wait_receive_pro_count;
	TextView  tv_wait_receive_pro_allprice;
	TextView  tv_wait_receive_pro_freight;
	//产品信息
	LinearLayout  ll_order_pro;

	public WaitReceiveHolder(View itemView) {
		super(itemView);
		ll_go_store_detail=(LinearLayout) itemView.findViewById(R.id.ll_go_store_detail);
		// This lookup is on the row itself. Product clicks in the adapter are bound to the
		// ll_go_pro_detail inside each item_order_pro view instead.
		ll_go_pro_detail=(LinearLayout) itemView.findViewById(R.id.ll_go_pro_detail);
		tv_check_logistics=(TextView) itemView.findViewById(R.id.tv_check_logistics);
		updateOrder=(TextView) itemView.findViewById(R.id.updateOrder);
		tv_wait_receive_storename=(TextView) itemView.findViewById(R.id.tv_wait_receive_storename);
		tv_wait_receive_pro_count=(TextView) itemView.findViewById(R.id.tv_wait_receive_pro_count);
		tv_wait_receive_pro_allprice=(TextView) itemView.findViewById(R.id.tv_wait_receive_pro_allprice);
		tv_wait_receive_pro_freight=(TextView) itemView.findViewById(R.id.tv_wait_receive_pro_freight);
		ll_order_pro=(LinearLayout) itemView.findViewById(R.id.ll_order_pro);

	}

}
