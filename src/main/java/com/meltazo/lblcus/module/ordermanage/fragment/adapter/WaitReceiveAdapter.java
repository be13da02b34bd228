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
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitReceiveBean;
import com.meltazo.lblcus.module.ordermanage.logistical.LogisticalActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for orders awaiting receipt: one row per order, plus a loading footer as the last row.
 */
public class WaitReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<WaitReceiveBean> mList=new ArrayList<WaitReceiveBean>();
	private boolean mHasMore;
	private OrderManageModel  mController;
	public WaitReceiveAdapter(Context context, OrderManageModel controller){
		mContext=context;
		mController=controller;
		mInflater=LayoutInflater.from(context);
	}
	
	/**
	 * hasMore is set before notifyDataSetChanged so the footer shows the new value. init true
	 * replaces the list with the one from bean.data, and false appends to it.
	 */
	public void fill(WaitReceiveBean bean,boolean init,boolean hasMore){
		mHasMore=hasMore;
		if (init) {
			// The list from getReObj is used directly, so later appends go into it.
			mList=(List) ((WaitReceiveBean) bean.data).getReObj();
		}else {
			mList.addAll((Collection) ((WaitReceiveBean) bean.data).getReObj());
		}
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder  holder;
		// view type 2 is the loading footer
		if (viewType == 2) {
			holder =  CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));

		}else {
			View view=mInflater.inflate(R.layout.item_wait_receive,parent,false);
			holder=new WaitReceiveHolder(view);
		}
	return holder;
	}

	/**
	 * The last row is the footer, type 2, which must match the checks in onCreateViewHolder and
	 * onBindViewHolder. With no orders there are no rows and no footer.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == getItemCount() - 1) {
			return 2;
		} else {
			return super.getItemViewType(position);
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
							 final int position) {
		// The footer is handled first because mList has no entry at the footer's position.
		if (getItemViewType(position) == 2) {
			CommonRecycleFooter holder = (CommonRecycleFooter)viewHolder;
			holder.bind(mHasMore);
		} else {
		WaitReceiveHolder holder=(WaitReceiveHolder) viewHolder;
			// Order-level text comes from this bean. Each product gets its own view below.
			final WaitReceiveBean parnt = mList.get(position);
			for (int j = 0; j < parnt.getInfoList().size(); j++) {
				final WaitReceiveBean.InfoListBean list = (WaitReceiveBean.InfoListBean) parnt.getInfoList().get(j);
			//确认收货
			holder.updateOrder.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mController.updateOrder(list.getOrderID());

				}
			});
			//查看物流
			holder.tv_check_logistics.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The logistics screen gets the picture and product name of the info item this
					// listener holds, and the order id of this row's order.
					Intent intent=new Intent(mContext,LogisticalActivity.class);
					intent.putExtra("pic",list.getPic());
					intent.putExtra("proname",list.getProductName());
					intent.putExtra("orderid",mList.get(position).getOrderID());
					mContext.startActivity(intent);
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

			//商家名、商品数量、运费、总价显示
			holder.tv_wait_receive_pro_freight.setText("(含运费"+mList.get(position).getPostMoney()+")");
			holder.tv_wait_receive_storename.setText(mList.get(position).getBusinessName());
			holder.tv_wait_receive_pro_count.setText("共"+mList.get(position).getProductCount()+"件商品");
			holder.tv_wait_receive_pro_allprice.setText("合计："+mList.get(position).getOrderMoney());
			// Product views from a previously bound order are dropped before the new ones are
			// added. Otherwise a recycled row would keep growing.
			holder.ll_order_pro.removeAllViews();
			for (int i = 0; i < parnt.getInfoList().size(); i++) {
				final WaitReceiveBean.InfoListBean bean = (WaitReceiveBean.InfoListBean) parnt.getInfoList().get(i);
				// The view is inflated against the container with attachToRoot false and added
				// explicitly, so it takes that container's layout params.
				View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pro, holder.ll_order_pro, false);
				holder.ll_order_pro.addView(view);
				LinearLayout ll_go_pro_detail= (LinearLayout) view.findViewById(R.id.ll_go_pro_detail);
				TextView tv_order_pro_count= (TextView) view.findViewById(R.id.tv_order_pro_count);
				CBSimpleDraweeView sdv_order_pro= (CBSimpleDraweeView) view.findViewById(R.id.sdv_order_pro);
				TextView tv_order_pro_title= (TextView) view.findViewById(R.id.tv_order_pro_title);
				TextView tv_order_pro_color= (TextView) view.findViewById(R.id.tv_order_pro_color);
				TextView tv_order_pro_price= (TextView) view.findViewById(R.id.tv_order_pro_price);

				//跳转到商品详情
				ll_go_pro_detail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ProductDetailActivity.class);
						intent.putExtra("pid", "" + bean.getProductID());
						mContext.startActivity(intent);
					}
				});
				tv_order_pro_color.setText( bean.getSkuNameS());
				tv_order_pro_price.setText("¥" + bean.getPrice()+"");
				tv_order_pro_count.setText("x" + bean.getProductCount());
				tv_order_pro_title.setText(bean.getProductName());
				sdv_order_pro.setImageURI(bean.getPic());

			}

		}
	}

	/**
	 * The count is orders plus one footer, so 5 orders give 6 rows. An empty list gives 0, so no
	 * lone footer appears.
	 */
	@Override
	public int getItemCount() {
		return mList.size()==0 ? 0 : mList.size() + 1;
	}

}
