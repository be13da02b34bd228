package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.ordermanage.evaluate.EvaluateActivity;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitEvaluateBean;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for orders awaiting evaluation. mList holds the order beans and objects holds the info
 * items of all orders, flattened in order.
 */
public class WaitEvaluateAdapter extends RecyclerView.Adapter<WaitEvaluateHolder> {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<WaitEvaluateBean> mList=new ArrayList<WaitEvaluateBean>();
	private List<Object> objects=new ArrayList<Object>();
	
	public WaitEvaluateAdapter(Context context){
		mContext=context;
		mInflater=LayoutInflater.from(context);
	}
	
	/**
	 * init true replaces the orders with those in bean.data, and false appends them. In both cases
	 * objects is rebuilt from every info item of every order, so two orders with 2 and 3 items
	 * give 5 entries.
	 */
	public void fill(WaitEvaluateBean bean,boolean init){
		if (init) {
			objects.clear();
			// The list from getReObj becomes mList itself, so later appends go into that same
			// list.
			mList=(List) ((WaitEvaluateBean) bean.data).getReObj();
			for (int i = 0; i < mList.size(); i++) {
				for (int j = 0; j <  mList.get(i).getInfoList().size(); j++) {
					objects.add(mList.get(i).getInfoList().get(j));
				}
			}
		}else {
			mList.addAll((Collection) ((WaitEvaluateBean) bean.data).getReObj());
			// rebuilt from the whole list, so drop the previous entries first
			objects.clear();
			for (int i = 0; i < mList.size(); i++) {
				for (int j = 0; j <  mList.get(i).getInfoList().size(); j++) {
					objects.add(mList.get(i).getInfoList().get(j));
				}
			}
		}
		// Both lists may have changed anywhere, so the whole list is refreshed.
		notifyDataSetChanged();

	}
	

	@Override
	public WaitEvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=mInflater.inflate(R.layout.item_wait_evaluate,parent,false);
		WaitEvaluateHolder holder=new WaitEvaluateHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(com.meltazo.lblcus.module.ordermanage.fragment.adapter.WaitEvaluateHolder holder,
			final int position) {
		
		// Product fields come from the first info item of the order at this position, and order
		// fields come from mList at the same position.
		List<?> infos=mList.get(position).getInfoList();
		final WaitEvaluateBean.InfoListBean list=infos.isEmpty() ? null : (WaitEvaluateBean.InfoListBean) infos.get(0);
		holder.tv_go_evaluate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,EvaluateActivity.class);
				intent.putExtra("orderid", mList.get(position).getOrderID());
				mContext.startActivity(intent);
			}
		});
		holder.tv_wait_evaluate_price.setText(list == null ? "" : "¥"+list.getPrice());
		holder.tv_wait_evaluate_item_count.setText(list == null ? "" : "x"+list.getProductCount());
		holder.tv_wait_evaluate_storename.setText(mList.get(position).getBusinessName());
		holder.tv_wait_evaluate_pro_count.setText("共"+mList.get(position).getProductCount()+"件商品");
		holder.tv_wait_evaluate_pro_allprice.setText("合计："+mList.get(position).getOrderMoney());
		holder.tv_wait_evaluate_pro_title.setText(list == null ? "" : list.getProductName());
		holder.sdv_wait_evaluate.setImageURI(list == null ? null : list.getPic());
		holder.tv_wait_evaluate_pro_color.setText(list == null ? "" : list.getSkuNameS());
		holder.ll_go_pro_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (list == null) {
					return;
				}
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				intent.putExtra("pid", "" + list.getProductID());
				mContext.startActivity(intent);
			}
		});
		holder.ll_go_store_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (list == null) {
					return;
				}
				StoreActivity.start(mContext, Config.getUser().getMyOpenID(), "" + list.getCompanyID());
			}
		});
	}

	/**
	 * One row per order in mList.
	 */
	@Override
	public int getItemCount() {
		return mList.size();
	}

}
