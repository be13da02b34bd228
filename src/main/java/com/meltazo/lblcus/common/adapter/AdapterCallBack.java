/*
 * Declares the create and bind hooks an adapter hands off to for header, footer and item rows, all
 * sharing one view holder type VH.
 */
package com.meltazo.lblcus.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface AdapterCallBack<VH extends RecyclerView.ViewHolder> {

    VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    void onBindHeaderView(VH holder, int position);

    VH onCreateFooterViewHolder(ViewGroup parent, int viewType);

    void onBindFooterView(VH holder, int position);

    /**
     * The empty row has only a create hook and no matching bind hook.
     */
    VH onCreateEmptyViewHolder(ViewGroup parent, int viewType);

    VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    void onBindItemView(VH holder, int position);
}
