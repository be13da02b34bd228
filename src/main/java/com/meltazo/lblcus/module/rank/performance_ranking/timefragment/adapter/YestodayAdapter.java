/*
 * Lays out the ranking in three parts: the first three entries of each fresh list go into a header
 * card, the rest become numbered rows below it, and a footer shows whether more pages exist.
 * initData splits the list before handing what remains to HFAdapter. The inherited loadMore
 * appends rows and leaves the top three alone. Row positions are shifted by one because of the
 * header, so list index 0 is shown as rank 4, and the rank badge and the row shading are both
 * chosen from that list index.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.module.rank.performance_ranking.bean.PerfomanceRankingBean;

import java.util.ArrayList;
import java.util.List;

public class YestodayAdapter extends HFAdapter<YestodayHolder, PerfomanceRankingBean> {

    private LayoutInflater mInflater;
    List mList;

    /**
     * Badge images for list indexes 0 to 5, which are ranks 4 to 9; rows from index 6 on get no
     * background.
     */
    int[] rankimage  = new int[]{
            R.mipmap.bg_rank_four,
            R.mipmap.bg_rank_five,
            R.mipmap.bg_rank_six,
            R.mipmap.bg_rank_seven,
            R.mipmap.bg_rank_eight,
            R.mipmap.bg_rank_nien};

    /**
     * Holds no more than three entries, taken from the most recent initData call; loadMore never
     * changes it.
     */
    private List<PerfomanceRankingBean>rankList= new ArrayList<PerfomanceRankingBean>(3);
    private int tatolCount;

    public YestodayAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        mInflater = LayoutInflater.from(mContext);
        setShowEmptyView(false);
    }

    @Override
    public void initData(List<PerfomanceRankingBean> datas) {
        // The list is cleared first, so a refresh that returns fewer than three entries does not
        // keep podium entries from an earlier list.
        rankList.clear();
        for (int i = 0; i < datas.size()&&i<3; i++) {
            rankList.add(datas.get(i));
        }
        // removeAll changes the caller's list and removes every element equal to one of the top
        // three. Example: 5 entries leave 3 in rankList and 2 rows in datas.
        datas.removeAll(rankList);
        super.initData(datas);

    }

    @Override
    public YestodayHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_result_rank_head, parent,false);
        return new YestodayHolder(view,viewType);
    }

    @Override
    public YestodayHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_performance_ranking, parent,false);
        return new YestodayHolder(view,viewType);
    }

    @Override
    public YestodayHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_footer_loader, parent,false);
        return new YestodayHolder(view,viewType);
    }

    @Override
    public void onBindHeaderView(YestodayHolder holder, int position) {
        // Header fields are filled only when the item list or the top three is non-empty.
        if(datas.size()>0 || rankList.size()>0){
            // tatolCount comes from setTatolCount and does not depend on the loaded list.
            holder.mHead.tv_parson_count.setText("当前团队人数： "+ tatolCount);
            // The index i picks the card: 0 fills the first card, 1 the second and 2 the third.
            // With two entries, only the first two cards are set visible and filled.
            for (int i=0;i<rankList.size();i++) {
                PerfomanceRankingBean vBean = (PerfomanceRankingBean) rankList.get(i);
                switch (i){
                    case 0:
                        holder.mHead.ll_one.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_one.setImageURI(vBean.getHeadPic());
                        // For i equal to 0, the label reads "No.1 " followed by the name.
                        holder.mHead.tv_number_one.setText("No." + (i + 1)+" "+vBean.getName());
                        holder.mHead.tv_number_one_result.setText("" + vBean.getSaleMoney());
                        break;
                    case 1:
                        holder.mHead.ll_two.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_two.setImageURI(vBean.getHeadPic());
                        holder.mHead.tv_number_two.setText("No." + (i + 1)+" "+vBean.getName());
                        holder.mHead.tv_number_two_result.setText("" + vBean.getSaleMoney());
                        break;
                    case 2:
                        holder.mHead.ll_three.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_three.setImageURI(vBean.getHeadPic());
                        holder.mHead.tv_number_three.setText("No." +(i + 1)+ " " + vBean.getName());
                        holder.mHead.tv_number_three_result.setText("" + vBean.getSaleMoney());
                        break;
                }

            }
        }
    }

    @Override
    public void onBindItemView(YestodayHolder holder, int posit) {
        // One is subtracted for the header row, so adapter position 1 becomes list index 0.
        int  position = posit - 1;

            PerfomanceRankingBean vBean= getItem(position);
            holder.tv_rank_item_name.setText(vBean.getName());
            // The rank is index + 4 because ranks 1 to 3 sit in the header; index 0 shows 4 and
            // index 6 shows 10.
            holder.tv_rank.setText((position+4)+"");
            holder.sdv_rank_icon.setImageURI(vBean.getHeadPic());
            // Only indexes 0 to 5 have a badge in rankimage; any later row has its background
            // cleared, because a recycled holder may still carry a badge.
            if( position <6)
            holder.tv_rank.setBackgroundResource(rankimage[position]);
            else
            holder.tv_rank.setBackgroundResource(0);
            holder.tv_rank_price.setText(vBean.getSaleMoney()+"");
            // Rows alternate white and light grey by list index, starting with white.
            if(position%2==0){
                holder.ll_perfomance_ranking_item.setBackgroundColor(Color.WHITE);
            }else{
                holder.ll_perfomance_ranking_item.setBackgroundColor(0xffeeeeee);
            }
    }


    @Override
    public void onBindFooterView(YestodayHolder holder, int position) {
        // The footer shows the hasMore flag that the fragment set from the last response.
        holder.mFooter.bind(hasMore());
    }
    public void setTatolCount(int pTatolCount){
        tatolCount = pTatolCount;
    }

    @Override
    public int getItemCount() {
        int count;
        // When datas is empty, for example after initData received three or fewer entries, the
        // count is held at 2 instead of the base count, so the header built from rankList is still
        // bound.
        if (datas.size()<=0){
            count = 2;
        }else{
            count = super.getItemCount();
        }
        return count;
    }
}
