/*
 * Shows the user's collected stores in a RecyclerView, with one row per CollectStoreBean showing
 * its name and logo, and a load-more footer after the last row. fill replaces or extends mList,
 * and the item count, view type and binding all read that list, so the footer sits at index
 * mList.size(). Deleting a row closes its swipe view, calls CollectModel.deleteMyCollectStore with
 * the company ID and removes the row locally. Tapping the row body opens StoreActivity.
 */
package com.meltazo.lblcus.module.user.collect.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.meltazo.lblcus.module.user.collect.CollectModel;
import com.meltazo.lblcus.module.user.collect.bean.CollectStoreBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer view type. Store rows use the superclass default of 0.
     */
    private static final int TYPE_FOOTER = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    List<CollectStoreBean> mList = new ArrayList<>();
    /**
     * Receives the delete request from each row's delete view.
     */
    private CollectModel mController;


    public CollectStoreAdapter(Context context, CollectModel controller) {
        mController = controller;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stored by fill and handed to the footer on bind.
     */
    private boolean mHasMore;

    /**
     * With init true, the current list is cleared and replaced by the page's list. With false, the
     * page is appended. Either way hasMore is kept and every row is redrawn.
     */
    public void fill(CollectStoreBean bean, boolean init, boolean hasMore) {


        mHasMore = hasMore;
        if (init) {
            mList.clear();
            mList = (List) ((CollectStoreBean) bean.data).getReList();
        } else {
            mList.addAll((Collection) ((CollectStoreBean) bean.data).getReList());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            holder = CommonRecycleFooter.create(mInflater.inflate(R.layout.item_footer_loader, parent, false));
        } else {
            View view = mInflater.inflate(R.layout.item_collect_store, parent, false);
            holder = new CollectStoreHolder(view);

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The slot at index mList.size() is the footer. Every earlier slot is a store row.
        if (getItemViewType(position) == TYPE_FOOTER) {
            CommonRecycleFooter footer = (CommonRecycleFooter) viewHolder;
            footer.bind(mHasMore);
        } else {
            // the last item before the footer has no divider line
            if(position == getItemCount() - 2)
                viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
            else
                viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            final CollectStoreHolder holder = (CollectStoreHolder) viewHolder;

            holder.tv_collect_store_name.setText(mList.get(position).getName());
            // The logo string is parsed into a Uri for the drawee view.
            holder.sv_collect_store.setImageURI(Uri.parse(mList.get(position).getLogo()));


            holder.tv_cart_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.swipe.close();
                    // CompanyID is already a string, so it is passed unchanged.
                    mController.deleteMyCollectStore(mList.get(position).getCompanyID());
                    // Removes by the position captured at bind time. The refresh that follows
                    // rebinds every row, so later listeners pick up the shifted positions.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            holder.ll_collect_store_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // StoreActivity gets the open ID of Config's current user and the company ID,
                    // which concatenation with an empty string keeps as a string.
                    StoreActivity.start(mContext, Config.getUser().getMyOpenID(), mList.get(position).getCompanyID() + "");
                }
            });


        }
    }

    /**
     * An empty list returns 0, so the footer appears only once at least one store is loaded. For
     * example, two stores give 3 slots.
     */
    @Override
    public int getItemCount() {

        // one extra slot for the load-more footer
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With two stores, position 2 is the footer, and positions 0 and 1 are store rows.
        return position == getItemCount() - 1 ? TYPE_FOOTER : super.getItemViewType(position);
    }

}
