package com.meltazo.lblcus.module.ordermanage.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.ordermanage.bean.OrderManageModel;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitPayBean;
import com.meltazo.lblcus.module.pay.PayActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for unpaid orders: one row per order, plus a loading footer as the last row.
 */
public class WaitPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private LayoutInflater mInflater;
	List<WaitPayBean> mList=new ArrayList<WaitPayBean>();
	private boolean mHasMore;
	OrderManageModel mController;
	View view;
	public WaitPayAdapter(Context context, OrderManageModel c){
		mContext=context;
		mController=c;
		mInflater=LayoutInflater.from(context);
	}
	
	/**
	 * hasMore is stored before the refresh so the footer binds with the new value. init true
	 * replaces the list with the one in bean.data, and false appends to it.
	 */
	public void fill(WaitPayBean bean,boolean init,boolean hasMore){
		mHasMore=hasMore;
		if (init) {
			// The returned list is kept as is, so later appends add to it.
			mList=(List) ((WaitPayBean) bean.data).getReObj();
		}else {
			mList.addAll((Collection) ((WaitPayBean) bean.data).getReObj());
		}
	notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// view type 2 is the loading footer
		if(viewType == 2){
			holder = CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));
		}else{
			 // The row view is also kept in the view field, but only the holder is returned.
			 view=mInflater.inflate(R.layout.item_wait_pay,parent,false);
		
		holder=new WaitPayHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
		// The footer is tested first because its position equals mList.size() and has no order to
		// read.
		if (getItemViewType(position) == 2) {
			CommonRecycleFooter holder = (CommonRecycleFooter)viewHolder;
			holder.bind(mHasMore);
		} else {
		WaitPayHolder holder=(WaitPayHolder) viewHolder;
		
			final WaitPayBean parnt =mList.get(position);
			for (int j = 0; j <parnt.getInfoList().size();j++) {
				final WaitPayBean.InfoListBean list= (WaitPayBean.InfoListBean) parnt.getInfoList().get(j);
		holder.tv_wait_pay_topay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PayActivity.newInstance(mContext, "" + mList.get(position).getOrderMoney(), mList.get(position).getOrderID());
			}
		});
		//取消订单
		holder.tv_cancelOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mController.cancelOrder(list.getOrderID());
			}
		});
		//去店铺
		holder.ll_go_store_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreActivity.start(mContext, Config.getUser().getMyOpenID(), "" + list.getCompanyID());
			}
		});
			}
		//添加产品信息
		holder.tv_wait_pro_freight.setText("(含运费"+mList.get(position).getPostMoney()+")");
		holder.tv_wait_pay_state.setText(mList.get(position).getOrderState());
		holder.tv_wait_pay_storename.setText(mList.get(position).getBusinessName());
		holder.tv_wait_pro_count.setText("共"+ mList.get(position).getProductCount() +"件商品");
		holder.tv_wait_pro_allprice.setText("合计:"+ mList.get(position).getOrderMoney()+"");
		// A recycled holder still holds the previous order's product views. Without clearing them,
		// each bind would add more rows.
		holder.ll_order_pro.removeAllViews();
		for (int i = 0; i < parnt.getInfoList().size(); i++) {
			final WaitPayBean.InfoListBean bean = (WaitPayBean.InfoListBean) parnt.getInfoList().get(i);
			// The view is inflated with attachToRoot false and then added by hand, so each product
			// row gets the container's layout params.
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pro, holder.ll_order_pro,false);
			holder.ll_order_pro.addView(view);

			LinearLayout ll_go_pro_detail = (LinearLayout) view.findViewById(R.id.ll_go_pro_detail);
			TextView tv_order_pro_count = (TextView) view.findViewById(R.id.tv_order_pro_count);
			CBSimpleDraweeView sdv_order_pro = (CBSimpleDraweeView) view.findViewById(R.id.sdv_order_pro);
			TextView tv_order_pro_title= (TextView) view.findViewById(R.id.tv_order_pro_title);
			TextView tv_order_pro_color= (TextView) view.findViewById(R.id.tv_order_pro_color);
			TextView tv_order_pro_price= (TextView) view.findViewById(R.id.tv_order_pro_price);

			ll_go_pro_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,ProductDetailActivity.class);
					intent.putExtra("pid", "" + bean.getProductID());
					mContext.startActivity(intent);

				}
			});



			tv_order_pro_color.setText( bean.getSkuNameS());
			tv_order_pro_price.setText("¥" + bean.getPrice()+"");
			tv_order_pro_count.setText("x" + bean.getProductCount());
			tv_order_pro_title.setText( bean.getProductName());
			sdv_order_pro.setImageURI(bean.getPic());

		}


		}
	}
	/**
	 * The last position is the footer, type 2, and both onCreateViewHolder and onBindViewHolder
	 * test for that value. An empty list has no rows, so no footer either.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == getItemCount() - 1) {
			return 2;
		} else {
			return super.getItemViewType(position);
		}
	}
	/**
	 * Orders plus one footer: 3 orders give 4 rows, and an empty list gives 0, not 1.
	 */
	@Override
	public int getItemCount() {
		return mList.size()==0 ?  0 : mList.size() + 1;
	}

}
