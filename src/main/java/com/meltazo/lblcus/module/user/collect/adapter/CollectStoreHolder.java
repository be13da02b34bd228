/*
 * Holds the views of one collected-store row, looked up once by ID when CollectStoreAdapter
 * creates the holder. The adapter fills in the name and logo, attaches the delete and open-store
 * listeners, and closes swipe when the delete view is tapped.
 */
package com.meltazo.lblcus.module.user.collect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NoRequesSwipe;
import com.facebook.drawee.view.SimpleDraweeView;

class CollectStoreHolder extends RecyclerView.ViewHolder {
    LinearLayout ll_collect_store_detail;
    TextView tv_collect_store_name;
    SimpleDraweeView sv_collect_store;
    TextView tv_cart_delete;
    NoRequesSwipe swipe;

    public CollectStoreHolder(View itemView) {
        super(itemView);
        ll_collect_store_detail = (LinearLayout) itemView.findViewById(R.id.ll_collect_store_detail);
        // Swipe layout wrapping the row. The adapter closes it before a delete.
        swipe = (NoRequesSwipe) itemView.findViewById(R.id.swipe);
        tv_cart_delete = (TextView) itemView.findViewById(R.id.tv_cart_delete);
        tv_collect_store_name = (TextView) itemView.findViewById(R.id.tv_collect_store_name);
        sv_collect_store = (SimpleDraweeView) itemView.findViewById(R.id.sv_collect_store);
    }
}
