/*
 * Flattens a page of month groups, each holding its orders, into one mixed list for a
 * RecyclerView: a month header object, then that month's order objects, plus one footer row at the
 * end whenever the list is not empty. fill either rebuilds the list or appends a page, and skips a
 * header whose month matches the last row already listed, so a month split across pages stays
 * under one header. getItemViewType picks the row kind from the position and the object's class.
 * onCreateViewHolder and onBindViewHolder use that kind to inflate and fill an AllOrderHolder or
 * the shared footer.
 */
package com.meltazo.lblcus.module.ordermanage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.module.ordermanage.bean.AllOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单适配器
 */

public class AllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // view type of the loading footer row
    static final int FOOTER = 2;
    /**
     * View type of a month header row, backed by an AllOrderBean in mList; it must differ from
     * FOOTER and CHILD because all three share one switch.
     */
    static final int PARENT = 5;
    /**
     * View type of an order row, backed by an AllOrderBean.OrderListBean in mList.
     */
    static final int CHILD = 6;
    private LayoutInflater mInflater;
    /**
     * Headers and orders mixed in display order; the class of each element alone decides its row
     * type.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Handed to the footer on each bind so it can show whether more pages follow.
     */
    private boolean mHasMore;
    private Context mContext;
    // layout's own color for the order state text, taken before any row is colored
    private ColorStateList mStateColors;

    public AllOrderAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * With isInit the list is cleared and rebuilt from this page. Otherwise the page is appended
     * with header merging: if the list ends with an order of month "A" and the new page's first
     * group is also "A", no header is added and its orders follow straight on.
     */
    public void fill(AllOrderBean list, boolean isInit, boolean hasMore) {
        this.mHasMore = hasMore;
        List<AllOrderBean> newList = null;
        if (isInit) {
            mList.clear();
            newList = ((AllOrderBean) list.data).getReObj();
            for (int i = 0; i < newList.size(); i++) {
                mList.add(newList.get(i));
                for (int j = 0; j < newList.get(i).getOrderList().size(); j++) {
                    mList.add(newList.get(i).getOrderList().get(j));
                }
            }
        }else{

            newList = new ArrayList<>();
            newList.addAll(((AllOrderBean) list.data).getReObj());
            for (int i = 0; i < newList.size(); i++) {
                // Appending to an empty list always adds the header, since there is no earlier
                // month to compare with.
                if (mList.isEmpty()) {
                    mList.add(newList.get(i));
                } else if (getItemViewType(mList.size()-1)==PARENT){
                    if (!newList.get(i).getMonth()
                            .equals(((AllOrderBean)mList.get(mList.size()-1)).getMonth())) {
                        mList.add(newList.get(i));
                    }
                }else{
                        if (!newList.get(i).getMonth()
                                .equals(((AllOrderBean.OrderListBean)mList.get(mList.size()-1)).getMonth())) {
                            mList.add(newList.get(i));
                        }
                }
                // Orders are appended whether or not their header was skipped; a null order list
                // here would throw.
                for (int j = 0; j < newList.get(i).getOrderList().size(); j++) {
                    mList.add(newList.get(i).getOrderList().get(j));
                }
            }

        }

        // The whole list is refreshed, because a merged page changes no single known range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            holder = CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));
        } else {
            View view = null;
            switch (viewType) {
                case PARENT:
                    view = mInflater.inflate(R.layout.item_all_order, parent, false);
                    break;
                case CHILD:
                    view = mInflater.inflate(R.layout.item_all_order_pro, parent, false);
                    break;
            }
            // The view type is passed so the holder looks up only the views that this layout has.
            holder = new AllOrderHolder(view, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == FOOTER) {
            CommonRecycleFooter footer = (CommonRecycleFooter) viewHolder;
            footer.bind(mHasMore);
        } else {
            AllOrderHolder holder = (AllOrderHolder) viewHolder;
            int t = getItemViewType(position);
            switch (t) {
                case PARENT:
                    AllOrderBean list = (AllOrderBean) mList.get(position);
                    holder.tv_all_order_month.setText(list.getMonth());
                    break;

                case CHILD:
                    AllOrderBean.OrderListBean pro = (AllOrderBean.OrderListBean) mList.get(position);
                    if (pro.getOrderType()==0) {//卖
                        holder.iv_all_order.setImageResource(R.mipmap.bg_sell);
                    }else{
                        holder.iv_all_order.setImageResource(R.mipmap.bg_buy);
                    }

                    holder.tv_all_order_day.setText(pro.getDate());
                    holder.tv_all_order_time.setText(pro.getTime());
                    holder.tv_all_order_pro_title.setText(pro.getProductTitle());
                    holder.tv_all_order_pro_price.setText(pro.getOrderPrice());
                    // The color is captured on the first order bind, before this adapter has set
                    // any color, so it stays the layout's default.
                    if (mStateColors == null) {
                        mStateColors = holder.tv_all_order_state.getTextColors();
                    }
                    // Recycled views may still be red from an earlier row, so every other state
                    // must restore the saved colors rather than leave the text color unchanged.
                    if (pro.getOrderState().equals("已退款")) {
                        holder.tv_all_order_state.setTextColor(Color.RED);
                    } else {
                        holder.tv_all_order_state.setTextColor(mStateColors);
                    }
                    holder.tv_all_order_state.setText(pro.getOrderState());
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not a lone footer; for example, 2 headers and 3
        // orders give 6 rows with the footer at position 5.
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This check has to come first, because the footer position equals mList.size() and
        // mList.get would be out of range.
        if (position == getItemCount() - 1) {
            return FOOTER;
        }
        Object object = mList.get(position);
        if (object instanceof AllOrderBean) {
            return PARENT;
        } else {
            return CHILD;
        }
    }
}
