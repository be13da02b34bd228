/*
 * Holds either the views of an income row or a footer, depending on the view type TeamRateAdapter
 * passes in. For any other type, such as the sticky header, both fields stay null and only
 * itemView is used.
 */
package com.meltazo.lblcus.module.home.team.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

class ViewHolder extends RecyclerView.ViewHolder{

    public Item mItem;
    public IFooter mFooter;

    public ViewHolder(View itemView, int viewType) {
        super(itemView);

        switch (viewType) {
            case TeamRateAdapter.FOOTER:
                mFooter = CommFooter.create(itemView);
                break;
            case TeamRateAdapter.ITEM:
                mItem = new Item();
                ButterKnife.bind(mItem, itemView);
                break;
        }
    }


    /**
     * Field holder that ButterKnife fills from the row view. Item holders reach their views
     * through mItem.
     */
    class Item {
        @Bind(R.id.tv_day)
        public TextView tv_day;
        @Bind(R.id.tv_time)
        public TextView tv_time;
        @Bind(R.id.img_avatar)
        public CBSimpleDraweeView img_avatar;
        @Bind(R.id.tv_rate)
        public TextView tv_rate;
        @Bind(R.id.tv_name)
        public TextView tv_name;
        @Bind(R.id.tv_state)
        public TextView tv_state;
    }

}
