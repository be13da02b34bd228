/*
 * Renders refund orders in a RecyclerView, one row per order plus a trailing loader footer. Each
 * order row shows store name, state, freight and total, and rebuilds its product sub-rows on every
 * bind by inflating one item_order_pro view per entry in the order's info list. fill() either
 * replaces or extends the list and records whether more pages exist for the footer; changeState
 * blanks the state of matching orders, which hides their refund block.
 */
package com.meltazo.lblcus.module.ordermanage.refund.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.ordermanage.refund.bean.RefundBean;
import com.meltazo.lblcus.module.ordermanage.refund.returnpro.ReturnProActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<RefundBean> mList = new ArrayList<>();
    private boolean mHasMore;

    public RefundAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * init true adopts the response's reObj list as mList; false appends its entries. Both rely on
     * reObj being a list of RefundBean, checked only through raw casts.
     */
    public void fill(RefundBean data, boolean init, boolean hasMore) {
        this.mHasMore = hasMore;
        if (init) {
            mList = (List) ((RefundBean) data.data).getReObj();
        } else {
            mList.addAll((Collection) ((RefundBean) data.data).getReObj());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer that getItemViewType returns for the last position.
        if (viewType == 2) {
            View v = mInflater.inflate(R.layout.item_footer_loader, parent, false);
            return CommonRecycleFooter.create(v);
        }
        View view = mInflater.inflate(R.layout.item_refund, parent, false);
        RefundHolder holder = new RefundHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 2) {
            ((CommonRecycleFooter) viewHolder).bind(mHasMore);
        } else {
            final RefundHolder holder = (RefundHolder) viewHolder;
            RefundBean parnt = mList.get(position);

            // Each pass replaces the two listeners set in the previous pass, so only the info
            // list's last entry supplies the order id and company id used on click.
            for (int j = 0; j < parnt.getInfoList().size(); j++) {
                final RefundBean.InfoListBean list = (RefundBean.InfoListBean) parnt.getInfoList().get(j);
                holder.tv_go_return_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReturnProActivity.class);
                        intent.putExtra("orderid", list.getOrderID());
                        mContext.startActivity(intent);
                    }
                });

                holder.ll_go_store_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreActivity.start(mContext, Config.getUser().getMyOpenID(), list.getCompanyID() + "");
                    }
                });
            }
            holder.tv_refund_pro_freight.setText("(含运费" + mList.get(position).getPostMoney() + ")");
            holder.tv_refund_storename.setText(mList.get(position).getBusinessName());
            holder.tv_refund_pro_condition.setText(mList.get(position).getOrderState());
            holder.tv_refund_pro_allprice.setText("合计：" + parnt.getOrderMoney());
            // The refund block shows only when the state text equals one of these two literals;
            // any other value, including the empty string set by changeState, hides it.
            if (parnt.getOrderState().equals("待发货") || parnt.getOrderState().equals("已收货")) {
                holder.rl_refund.setVisibility(View.VISIBLE);
            } else {
                holder.rl_refund.setVisibility(View.GONE);
            }
            // A recycled holder still carries the previous order's product views, so they are
            // cleared before rebuilding.
            holder.ll_order_pro.removeAllViews();
            for (int i = 0; i < parnt.getInfoList().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pro, holder.ll_order_pro, false);
                holder.ll_order_pro.addView(view);
                final RefundBean.InfoListBean bean = (RefundBean.InfoListBean) parnt.getInfoList().get(i);
                LinearLayout ll_go_pro_detail = (LinearLayout) view.findViewById(R.id.ll_go_pro_detail);
                TextView tv_order_pro_count = (TextView) view.findViewById(R.id.tv_order_pro_count);
                CBSimpleDraweeView sdv_order_pro = (CBSimpleDraweeView) view.findViewById(R.id.sdv_order_pro);
                TextView tv_order_pro_title = (TextView) view.findViewById(R.id.tv_order_pro_title);
                TextView tv_order_pro_color = (TextView) view.findViewById(R.id.tv_order_pro_color);
                TextView tv_order_pro_price = (TextView) view.findViewById(R.id.tv_order_pro_price);
                // bean is final per iteration, so each product view opens the detail page for its
                // own product id.
                ll_go_pro_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("pid", bean.getProductID() + "");
                        mContext.startActivity(intent);
                    }
                });
                tv_order_pro_color.setText(bean.getSkuNameS());
                tv_order_pro_price.setText("¥"+bean.getPrice() + "");
                tv_order_pro_count.setText("x"+bean.getProductCount());
                tv_order_pro_title.setText(bean.getProductName());
                sdv_order_pro.setImageURI(bean.getPic());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there are orders: 0 orders give 0 items, 5 orders give 6,
        // with the footer at position 5.
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position maps to type 2; the others get the default type from super, which
        // onCreateViewHolder treats as an order row.
        return position == getItemCount() - 1 ? 2 : super
                .getItemViewType(position);
    }

    /**
     * Compares order ids with TextUtils.equals, so null ids compare without throwing; each match
     * clears the state and refreshes the list.
     */
    public void changeState(String id) {
        for (int i = 0; i < mList.size(); i++) {

            if (TextUtils.equals(mList.get(i).getOrderID(), id)) {
                mList.get(i).setOrderState("");
                notifyDataSetChanged();
            }
        }
    }
}
