/*
 * Shows the user's collected products in a RecyclerView, with one row per CollectBean and a
 * load-more footer after the last row. fill replaces or extends mList, and getItemCount,
 * getItemViewType and onBindViewHolder all read that list, so the footer always sits at index
 * mList.size(). Deleting a row calls CollectModel.deleteMyCollect and drops the row locally.
 * Tapping the row body opens ProductDetailActivity.
 */
package com.meltazo.lblcus.module.user.collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.user.collect.CollectModel;
import com.meltazo.lblcus.module.user.collect.bean.CollectBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer slot. Product rows get the superclass default of 0, so the two types
     * never collide.
     */
    private static final int TYPE_FOOTER = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set by each fill and passed to the footer on bind, so the footer can show whether more pages
     * can load.
     */
    private boolean mHasMore;
    /**
     * Product rows in display order. fill either appends to this list or swaps in the page's list.
     */
    List<CollectBean> mList = new ArrayList<>();
    CollectModel mController;

    public CollectAdapter(Context context, CollectModel controller) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mController = controller;
    }

    /**
     * Call with init true for a first page or a refresh, and with false for each later page.
     * hasMore is stored for the footer, and every row is redrawn.
     */
    public void fill(CollectBean bean, boolean init, boolean hasMore) {

        mHasMore = hasMore;
        if (init) {
            mList.clear();
            mList = (List) ((CollectBean) bean.data).getReList();
        } else {
            mList.addAll((Collection) ((CollectBean) bean.data).getReList());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            holder = CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));
        } else {
            View view = mInflater.inflate(R.layout.item_collect_pro, parent, false);
            holder = new CollectHolder(view);

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (getItemViewType(position) == TYPE_FOOTER) {
            CommonRecycleFooter footer = (CommonRecycleFooter) viewHolder;
            footer.bind(mHasMore);
        } else {
            // the last item before the footer has no divider line
            if(position == getItemCount() - 2)
            viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
            else
                viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            final CollectHolder holder = (CollectHolder) viewHolder;

            holder.sv_collect_pro.setImageURI(Uri.parse(mList.get(position).getPicUrl()));
            holder.tv_collect_address.setText(mList.get(position).getArea());
            holder.tv_collect_pro_title.setText(mList.get(position).getProTitle());
            // Prices are strings and are shown as received, after a ¥ prefix.
            holder.tv_collect_old_price.setText("¥ " + mList.get(position).getOldPrice());
            holder.tv_collect_new_price.setText("¥  " + mList.get(position).getProPrice());

            // position is fixed when the row is bound. notifyDataSetChanged after the removal
            // rebinds every row, so each listener gets its new index.
            holder.tv_cart_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The int product ID is sent to the model as a string.
                    mController.deleteMyCollect(mList.get(position).getProductID() + "");
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.ll_collect_go_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    // The int ID reaches the detail screen as the string extra "pid".
                    intent.putExtra("pid", "" + mList.get(position).getProductID());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * An empty list gives 0 slots, so no footer shows until a page has at least one row.
     */
    @Override
    public int getItemCount() {

        // one extra slot for the load-more footer
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 products getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // products.
        return position == getItemCount() - 1 ? TYPE_FOOTER : super.getItemViewType(position);
    }

}
