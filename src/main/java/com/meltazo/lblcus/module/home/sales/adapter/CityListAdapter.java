/*
 * RecyclerView adapter that shows a plain list of strings, one text row per entry. Its HFAdapter
 * base has the header, footer and empty view turned off, and the rows use a linear layout.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.HFAdapter;

public class CityListAdapter extends HFAdapter<CityListAdapter.CityHolder, String> {

    public CityListAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        setHasHeader(false);
        setHasFooter(false);
        setShowEmptyView(false);
        setManager(new LinearLayoutManager(mContext));
    }

    @Override
    public CityHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_citys, parent, false));
    }

    @Override
    public void onBindItemView(CityHolder holder, int position) {
        // The base implementation runs first; each item is expected to be a String, which becomes
        // the row's text.
        super.onBindItemView(holder, position);
        String data = (String) getItem(position);
        holder.mTvName.setText(data);
    }

    public static class CityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;

        public CityHolder(View itemView) {
            super(itemView);
            // The row's TextView is bound when the holder is created, so onBindItemView only has
            // to set its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
