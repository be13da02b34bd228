/*
 * Holds the views for one position of the ranking list. The view type given to the constructor
 * decides which of three sets gets bound: the row fields, a Head object for the top-three header,
 * or a footer built by CommFooter. Only the set for that type is filled and the others stay null,
 * so the adapter's bind method for each type may touch only its own set.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;

class YestodayHolder extends RecyclerView.ViewHolder{

    /**
     * item
     */
    @Bind(R.id.tv_rank)
    TextView tv_rank;
    @Bind(R.id.tv_rank_item_name)
    TextView tv_rank_item_name;
    @Bind(R.id.ll_perfomance_ranking_item)
    LinearLayout ll_perfomance_ranking_item;
    @Bind(R.id.sdv_rank_icon)
    public CBSimpleDraweeView sdv_rank_icon;
    @Bind(R.id.tv_rank_price)
    public TextView tv_rank_price;

    /**
     * 头部
     */
    public Head mHead;
    /**
     *尾部
     */
    public IFooter mFooter;

    /**
     * The type codes are 3 for the header, 1 for a row and 2 for the footer. Any other code binds
     * nothing, which leaves every view field, mHead and mFooter null.
     */
    public YestodayHolder(View itemView,int type) {
        super(itemView);
        switch (type){
            case  3: // header
                mHead = new Head();
                ButterKnife.bind(mHead, itemView);
                break;
            case  1: // item
                ButterKnife.bind(this, itemView);
                break;
            case  2: // footer
                mFooter = CommFooter.create(itemView);
                break;
        }

    }

     /**
      * Head is an inner, non-static class, so each instance belongs to the holder that created it.
      * ButterKnife binds its fields against the holder's itemView.
      */
     class  Head{
        @Bind(R.id.tv_parson_count)
        public TextView tv_parson_count;
        @Bind(R.id.tv_number_one)
        public TextView tv_number_one;
        @Bind(R.id.tv_number_one_result)
        public TextView tv_number_one_result;
        @Bind(R.id.tv_number_two)
        public TextView tv_number_two;
        @Bind(R.id.tv_number_two_result)
        public TextView tv_number_two_result;
        @Bind(R.id.tv_number_three)
        public TextView tv_number_three;
        @Bind(R.id.tv_number_three_result)
        public TextView tv_number_three_result;
        @Bind(R.id.sdv_rank_one)
        public CBSimpleDraweeView sdv_rank_one;
        @Bind(R.id.sdv_rank_two)
        public CBSimpleDraweeView sdv_rank_two;
        @Bind(R.id.sdv_rank_three)
        public CBSimpleDraweeView sdv_rank_three;
        @Bind(R.id.ll_two)
        public LinearLayout ll_two;
        @Bind(R.id.ll_one)
        public LinearLayout ll_one;
        @Bind(R.id.ll_three)
        public LinearLayout ll_three;

    }
}
