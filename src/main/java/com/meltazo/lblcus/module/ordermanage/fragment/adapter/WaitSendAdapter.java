/*
 * Shows a paged list of orders in a RecyclerView, with a loading footer after the last order.
 * Pages arrive through fill, which either replaces or extends the order list and then redraws
 * every row. The footer row only shows whether more pages exist. Each order row builds one child
 * view per product. Its clicks go to a shipping reminder on the shared OrderManageModel, to the
 * store screen, or to a product's detail screen.
 */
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
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitSendBean;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

public class WaitSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the orders in display order; it starts empty, so getItemCount returns 0 until the
     * first fill.
     */
    private List<WaitSendBean> mList = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * The hasMore flag from the most recent fill, handed to the footer when it is bound.
     */
    private boolean mHasMore;
    OrderManageModel mController;
    public WaitSendAdapter(Context context,OrderManageModel controller) {
        this.mContext = context;
        this.mController = controller;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * When clearPrevious is true, the new page's list takes the place of the current one, as on a
     * first load or refresh; when false, the page is appended after the current orders. In both
     * cases every row is redrawn.
     */
    public void fill(WaitSendBean waitSendBean, boolean clearPrevious, boolean hasMore) {
        mHasMore = hasMore;
        if (clearPrevious) {
            mList = ((WaitSendBean) waitSendBean.data).getReObj();
        } else {

            mList.addAll(((WaitSendBean) waitSendBean.data).getReObj());
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // view type 2 is the loading footer
        if (viewType == 2) {
            holder = CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));
        } else {
            View view = mInflater.inflate(R.layout.item_wait_send, parent, false);
            holder = new WaitSendHolder(view);

        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is always the footer, and every other position gets the
        // default type 0. With 3 orders, positions 0 to 2 are orders and position 3 is the footer.
        return position == getItemCount() - 1 ? 2 : super
                .getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // A footer row needs nothing but mHasMore.
        if(getItemViewType(position) == 2) {
            CommonRecycleFooter footer = (CommonRecycleFooter) viewHolder;
            footer.bind(mHasMore);
        }else{
            final WaitSendHolder holder = (WaitSendHolder) viewHolder;
            final WaitSendBean parnt = mList.get(position);

            // Each pass replaces the reminder and store click listeners, so after the loop they
            // act on the last product entry's order ID and company ID. With an empty product list,
            // this loop sets no listener.
            for (int j = 0; j <parnt.getInfoList().size() ; j++) {
                final WaitSendBean.InfoListBean list = parnt.getInfoList().get(j);
                holder.tv_orderNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mController.orderNotice(list.getOrderID());
                    }
                });
                holder.ll_go_store_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store with the current user's open ID and the company ID
                        // converted to text.
                        StoreActivity.start(mContext, Config.getUser().getMyOpenID(),list.getCompanyID()+"");
                    }
                });
            }

            holder.tv_wait_send_pro_freight.setText("(含运费" + mList.get(position).getPostMoney() + ")");
            holder.tv_wait_send_storename.setText(mList.get(position).getBusinessName());
            holder.tv_wait_send_pro_allprice.setText("合计：" + mList.get(position).getOrderMoney());


            // A recycled holder still holds product views from an earlier order, so they are
            // cleared before one child view per product is added.
            holder.ll_order_pro.removeAllViews();
            for (int i = 0; i < parnt.getInfoList().size(); i++) {
                final WaitSendBean.InfoListBean bean = parnt.getInfoList().get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pro, holder.ll_order_pro, false);
                holder.ll_order_pro.addView(view);
                LinearLayout ll_go_pro_detail = (LinearLayout) view.findViewById(R.id.ll_go_pro_detail);
                TextView tv_order_pro_allclam = (TextView) view.findViewById(R.id.tv_order_pro_count);
                CBSimpleDraweeView sdv_order_pro = (CBSimpleDraweeView) view.findViewById(R.id.sdv_order_pro);
                TextView tv_order_pro_title = (TextView) view.findViewById(R.id.tv_order_pro_title);
                TextView tv_order_pro_color = (TextView) view.findViewById(R.id.tv_order_pro_color);
                TextView tv_order_pro_price = (TextView) view.findViewById(R.id.tv_order_pro_price);


                // Opens the product detail screen, passing the product ID as a string extra named
                // pid.
                ll_go_pro_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("pid",bean.getProductID()+"");
                        mContext.startActivity(intent);
                    }
                });

                tv_order_pro_color.setText(bean.getSkuNameS());
                tv_order_pro_price.setText("¥" + bean.getPrice() + "");
                tv_order_pro_allclam.setText("x" + bean.getProductCount());
                tv_order_pro_title.setText(bean.getProductName());
                sdv_order_pro.setImageURI(bean.getPic());
            }

        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there are orders, so an empty list shows nothing,
        // not even the footer. For example, 5 orders give 6 items.
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

}
