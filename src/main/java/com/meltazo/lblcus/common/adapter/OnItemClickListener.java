package com.meltazo.lblcus.common.adapter;

import android.view.View;

/**
 * Callback invoked when an item of a RecyclerView has been clicked.
 */
public interface OnItemClickListener {

    /**
     * Called when an item has been clicked.
     * <p>
     * Implementers can call getItem(position) on the adapter if they need to
     * access the data associated with the selected item.
     *
     * @param parent   The adapter holding the clicked item
     * @param view     The view that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that was clicked
     */
    void onItemClick(RecycleAdapterPlu parent, View view, int position, long id);


}
