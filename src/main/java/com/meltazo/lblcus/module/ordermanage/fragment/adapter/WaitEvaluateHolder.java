package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

/**
 * Holds the views of one item_wait_evaluate row. They are looked up once per inflated view, so
 * binding does no lookups.
 */
class WaitEvaluateHolder extends RecyclerView.ViewHolder{
	LinearLayout ll_go_store_detail,ll_go_pro_detail;
	TextView tv_go_evaluate,tv_wait_evaluate_pro_color;
	CBSimpleDraweeView sdv_wait_evaluate;
	TextView tv_wait_evaluate_storename,tv_wait_evaluate_pro_count,tv_wait_evaluate_pro_allprice,tv_wait_evaluate_pro_freight,tv_wait_evaluate_pro_title,tv_wait_evaluate_price,tv_wait_evaluate_item_count;
	/**
	 * Each id must exist in item_wait_evaluate, or its field stays null. A cast fails here if the
	 * layout uses another view class for that id.
	 */
	public WaitEvaluateHolder(View itemView) {
		super(itemView);
		ll_go_store_detail=(LinearLayout) itemView.findViewById(R.id.ll_go_store_detail);
		ll_go_pro_detail=(LinearLayout) itemView.findViewById(R.id.ll_go_pro_detail);
		tv_go_evaluate=(TextView) itemView.findViewById(R.id.tv_go_evaluate);
		sdv_wait_evaluate=(CBSimpleDraweeView) itemView.findViewById(R.id.sdv_wait_evaluate);
		tv_wait_evaluate_storename=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_storename);
		tv_wait_evaluate_pro_title=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_pro_title);
		tv_wait_evaluate_pro_color=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_pro_color);
		tv_wait_evaluate_pro_count=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_pro_count);
		tv_wait_evaluate_pro_allprice=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_pro_allprice);
		tv_wait_evaluate_pro_freight=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_pro_freight);
		tv_wait_evaluate_price=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_price);
		tv_wait_evaluate_item_count=(TextView) itemView.findViewById(R.id.tv_wait_evaluate_item_count);
	}

}
