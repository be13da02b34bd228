/*
 * Splits a ranking list between a header podium and ordinary rows of a RecyclerView with a footer.
 * initData moves up to the first three entries into rankList and passes the rest to the base
 * adapter. The header shows those three with the team size from setTatolCount, and each row shows
 * a rank counted from four. initData must run before the header binds, or the podium keeps earlier
 * entries.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.fragment.adapter;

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
    private int tatolCount;

    public YestodayAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        mInflater = LayoutInflater.from(mContext);
        setShowEmptyView(false);
    }

    /**
     * 前三名放入头部，其余的留在列表中
     */
    @Override
    public void initData(List<PerfomanceRankingBean> datas) {
        // Cleared first so a reload with fewer entries leaves no stale podium entries.
        rankList.clear();
        for (int i = 0; i < datas.size() && i < 3; i++) {
            rankList.add(datas.get(i));
        }
        // This changes the caller's list: ten entries become three in rankList and seven left in
        // datas as rows.
        datas.removeAll(rankList);

        super.initData(datas);
    }


    /**
     * Badges for ranks four to nine, indexed by position - 1.
     */
    int[] rankimage = {
            R.mipmap.bg_rank_four,
            R.mipmap.bg_rank_five,
            R.mipmap.bg_rank_six,
            R.mipmap.bg_rank_seven,
            R.mipmap.bg_rank_eight,
            R.mipmap.bg_rank_nien};

    @Override
    public YestodayHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_result_rank_head, parent, false);
        return new YestodayHolder(view, viewType);
    }

    @Override
    public YestodayHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_performance_ranking, parent, false);
        return new YestodayHolder(view, viewType);
    }

    @Override
    public YestodayHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_footer_loader, parent, false);
        return new YestodayHolder(view, viewType);
    }

    @Override
    public void onBindHeaderView(YestodayHolder holder, int position) {
        // With both lists empty the header is not touched and keeps what it showed before.
        if (datas.size() > 0 || rankList.size() > 0) {
            holder.mHead.tv_parson_count.setText("当前团队人数： " + tatolCount);


            // All slots are hidden first, and only the filled ones are shown again.
            holder.mHead.ll_one.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps each slot's space, so missing ranks leave gaps
            // instead of shifting the others; hiding first also clears slots left over on a reused
            // holder.
            holder.mHead.ll_two.setVisibility(View.INVISIBLE);
            holder.mHead.ll_three.setVisibility(View.INVISIBLE);
            for (int i = 0; i < rankList.size(); i++) {
                PerfomanceRankingBean vBean = rankList.get(i);
                switch (i) {
                    case 0:
                        //有数据才显示
                        holder.mHead.ll_one.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_one.setImageURI(vBean.getHeadPic());
                        // The digit is appended as text, giving for example "No.1 " followed by
                        // the name.
                        holder.mHead.tv_number_one.setText("No." + 1 + " " + vBean.getName());
                        holder.mHead.tv_number_one_result.setText("" + vBean.getSaleMoney());
                        break;
                    case 1:
                        //有数据才显示
                        holder.mHead.ll_two.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_two.setImageURI(vBean.getHeadPic());
                        holder.mHead.tv_number_two.setText("No." + 2 + " " + vBean.getName());
                        holder.mHead.tv_number_two_result.setText("" + vBean.getSaleMoney());
                        break;
                    case 2:
                        //有数据才显示
                        holder.mHead.ll_three.setVisibility(View.VISIBLE);
                        holder.mHead.sdv_rank_three.setImageURI(vBean.getHeadPic());
                        holder.mHead.tv_number_three.setText("No." + 3 + " " + vBean.getName());
                        holder.mHead.tv_number_three_result.setText("" + vBean.getSaleMoney());
                        break;
                }
            }
        }
    }

    /**
     * At most three leading entries, filled only by initData and shown by onBindHeaderView.
     */
    private List<PerfomanceRankingBean> rankList = new ArrayList<PerfomanceRankingBean>(3);

    @Override
    public void onBindItemView(YestodayHolder holder, int position) {
        PerfomanceRankingBean vBean = getItem(position);
        holder.tv_rank_item_name.setText(vBean.getName());
        // The sum is taken before the string is appended, so position 1 shows "4" and takes
        // rankimage[0], the rank-four badge.
        holder.tv_rank.setText(position + 3 + "");
        holder.sdv_rank_icon.setImageURI(vBean.getHeadPic());
        holder.tv_rank_price.setText("" + vBean.getSaleMoney());
        // rankimage covers ranks 4 to 9 only (indices 0 to 5). Later rows have their badge cleared.
        if ((position - 1) < 6) {
            holder.tv_rank.setBackgroundResource(rankimage[(position - 1)]);
        } else {
            holder.tv_rank.setBackgroundResource(0);
        }
        // Rows alternate from white at position 1 to light grey at position 2.
        if ((position - 1) % 2 == 0) {
            holder.ll_perfomance_ranking_item.setBackgroundColor(Color.WHITE);
        } else holder.ll_perfomance_ranking_item.setBackgroundColor(0xffeeeeee);

    }

    @Override
    public void onBindFooterView(YestodayHolder holder, int position) {
        holder.mFooter.bind(hasMore());
    }

    public void setTatolCount(int pTatolCount) {
        // Only stored; the header shows a new value when it is next bound.
        tatolCount = pTatolCount;
    }

    /**
     * 没有数据时仍保留两项
     */
    @Override
    public int getItemCount() {
        // With three or fewer entries all of them went to rankList and datas is empty, so the
        // count stays at 2 and the header can still be shown.
        return datas.size() <= 0 ? 2 : super.getItemCount();
    }
}
