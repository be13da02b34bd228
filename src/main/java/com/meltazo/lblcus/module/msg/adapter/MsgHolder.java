/*
 * Holds one list row's views and picks what to set up from the view type passed in. Type 1 binds
 * the picture view, type 2 wraps the row as a paging footer, and any other type sets up nothing.
 */
package com.meltazo.lblcus.module.msg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

public class MsgHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sdv_imag)
    CBSimpleDraweeView sdv_imag;

    /**
     * Stays null except in footer rows, so only footer binding may use it.
     */
    CommFooter mFooter = null;

    public MsgHolder(View itemView, int type) {
        super(itemView);
        switch (type) {
            // item view
            case 1:
                ButterKnife.bind(this, itemView);
                break;
            // footer view
            case 2:
                mFooter = CommFooter.create(itemView);
                break;
            default:
                break;
        }
    }
}
