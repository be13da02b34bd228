/*
 * Feeds the ranking list: the first three entries of a page-1 response go into a header with three
 * podium slots and the total sales text, and the rest become ordinary rows. HFAdapter supplies the
 * header, item and footer positioning. initData must run before the header is bound, since the
 * header reads tatolCount and rankList, while loadMore from HFAdapter appends later pages as plain
 * rows. Each create method passes its view-type number to GlobalHolder, which decides which of the
 * holder's fields get bound.
 */
package com.meltazo.lblcus.module.rank.globalrank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.module.rank.globalrank.bean.GlobalRankBean;

import java.util.ArrayList;
import java.util.List;

public class GlobalAdapter extends HFAdapter<GlobalHolder, GlobalRankBean.ReInfoBean> {

    private LayoutInflater mInflater;
    private String tatolCount;
    int[] rankimage = new int[]{R.mipmap.bg_rank_four, R.mipmap.bg_rank_five, R.mipmap
            .bg_rank_six, R.mipmap.bg_rank_seven, R.mipmap.bg_rank_eight, R.mipmap.bg_rank_nien};
    /**
     * Holds at most three entries, the ones shown in the header.
     */
    private List<GlobalRankBean.ReInfoBean> rankList = new ArrayList<>(3);

    public GlobalAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        mInflater = LayoutInflater.from(mContext);
        setShowEmptyView(false);
    }

    /**
     * Splits a response between header and list. With entries A, B, C, D, E, rankList becomes A,
     * B, C and only D and E reach super.initData. With three or fewer entries, all of them go to
     * the header and the list is empty.
     */
    public void initData(GlobalRankBean datas) {
        tatolCount = datas.getSaleMoney();
        List<GlobalRankBean.ReInfoBean> list = datas.getReInfo();
        rankList.clear();
        for (int i = 0; i < list.size() && i < 3; i++) {
            rankList.add(list.get(i));
        }
        // removeAll changes the list that getReInfo returned. It drops every element equal to a
        // header entry, not just the first three positions.
        list.removeAll(rankList);
        super.initData(list);
    }

    @Override
    public GlobalHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_result_rank_head, parent, false);
        return new GlobalHolder(view, viewType);
    }

    @Override
    public GlobalHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_performance_ranking, parent, false);
        return new GlobalHolder(view, viewType);
    }

    @Override
    public GlobalHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_footer_loader, parent, false);
        return new GlobalHolder(view, viewType);
    }

    @Override
    public void onBindHeaderView(GlobalHolder holder, int position) {
        holder.mHead.tv_parson_count.setText("我的总业绩： " + tatolCount + "元");

        // With two entries only slots one and two become visible again. Slot three keeps
        // INVISIBLE, so its space in the layout is still taken.
        holder.mHead.ll_one.setVisibility(View.INVISIBLE);
        holder.mHead.ll_two.setVisibility(View.INVISIBLE);
        holder.mHead.ll_three.setVisibility(View.INVISIBLE);
        for (int i = 0; i < rankList.size(); i++) {
            GlobalRankBean.ReInfoBean vBean = rankList.get(i);
            switch (i) {
                case 0:
                    // All slots are hidden first, and only the filled ones are shown again.
                    holder.mHead.ll_one.setVisibility(View.VISIBLE);
                    holder.mHead.sdv_rank_one.setImageURI(vBean.getHeadPic());
                    holder.mHead.tv_number_one.setText("No.1 " + vBean.getName());
                    holder.mHead.tv_number_one_result.setText(vBean.getSaleMoney()+"");
                    break;
                case 1:
                    holder.mHead.ll_two.setVisibility(View.VISIBLE);
                    holder.mHead.sdv_rank_two.setImageURI(vBean.getHeadPic());
                    holder.mHead.tv_number_two.setText("No.2 " + vBean.getName());
                    holder.mHead.tv_number_two_result.setText(vBean.getSaleMoney()+"");
                    break;
                case 2:
                    holder.mHead.ll_three.setVisibility(View.VISIBLE);
                    holder.mHead.sdv_rank_three.setImageURI(vBean.getHeadPic());
                    holder.mHead.tv_number_three.setText("No.3 " + vBean.getName());
                    holder.mHead.tv_number_three_result.setText(vBean.getSaleMoney()+"");
                    break;
            }

        }
    }

    @Override
    public void onBindItemView(GlobalHolder holder, int position) {
        if (datas.size() > 0) {
            GlobalRankBean.ReInfoBean vBean = getItem(position);
            holder.tv_rank_item_name.setText(vBean.getName());
            // Rows are numbered after the three header places, so position 1 shows rank 4 and
            // position 6 shows rank 9.
            holder.tv_rank.setText((position + 3) + "");
            holder.sdv_rank_icon.setImageURI(vBean.getHeadPic());
            holder.tv_rank_price.setText(vBean.getSaleMoney()+"");
            // Indexes 0 to 5 use the backgrounds for ranks 4 to 9. Later rows have their badge
            // cleared.
            if ((position - 1) < 6) {
                holder.tv_rank.setBackgroundResource(rankimage[position - 1]);
            } else {
                holder.tv_rank.setBackgroundResource(0);
            }
            // Rows alternate, starting with white at position 1 and light grey 0xffeeeeee at
            // position 2.
            if ((position - 1) % 2 == 0) {
                holder.ll_perfomance_ranking_item.setBackgroundColor(Color.WHITE);
            } else {
                holder.ll_perfomance_ranking_item.setBackgroundColor(0xffeeeeee);
            }

        }
    }

    @Override
    public void onBindFooterView(GlobalHolder holder, int position) {
        // The footer's look follows hasMore, the flag GlobalFragment sets from the page count.
        holder.mFooter.bind(hasMore());
    }

    @Override
    public int getItemCount() {
        // With no list rows the count is fixed at 2 instead of using HFAdapter's count, and the
        // size check in onBindItemView skips binding in that state.
        return datas.size() > 0 ? super.getItemCount() : 2;
    }
}
