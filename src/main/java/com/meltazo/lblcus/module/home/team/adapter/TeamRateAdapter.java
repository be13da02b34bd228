/*
 * Shows income rows grouped under sticky month headers. While at least one row exists, a loading
 * footer takes the last position. The flat datas list is filled from month groups by initData,
 * which replaces, and loadMore, which appends; each row gets an index within its month.
 * getItemCount, getItemViewType and onBindViewHolder all treat the last position as the footer.
 * getHeaderId keys rows by month so the sticky-header decoration groups equal months together.
 */
package com.meltazo.lblcus.module.home.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.module.home.team.bean.TeamRateEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamRateAdapter extends RecyclerView.Adapter<ViewHolder> implements StickyRecyclerHeadersAdapter<ViewHolder>, RecycleAdapterPlu {
    /**
     * View type constants that ViewHolder also uses to decide which views it binds. STIKYHEAD is
     * passed only for header holders.
     */
    public static final int FOOTER = 1;
    public static final int ITEM = 2;
    public static final int STIKYHEAD = 5;

    public Context mContext;
    public List<TeamRateEntity.InComeListBean> datas = new ArrayList<>();
    private boolean hasMore;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A value of -1 means each row's state color is chosen from its state text. Any other value is
     * used for every row. The field is static, so all instances share it.
     */
    public static int stateColor = -1;

    public TeamRateAdapter(Context pContext, RecyclerView pRecyclerView) {
        mContext = pContext;
        // The adapter attaches itself to the RecyclerView as soon as it is built.
        pRecyclerView.setAdapter(this);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same month string share a hash and so share a header. The footer position
        // and an empty list get -1; for example, with 3 rows getItemCount is 4 and position 3 is
        // the footer.
        long id = -1;
        if (datas.size() > 0 && position + 1 != getItemCount()) {
            TeamRateEntity.InComeListBean vInComeListBean = datas.get(position);
            return vInComeListBean.getMonth().hashCode();
        }
        return id;
    }

    /**
     * Copies the rows of each month group in order and sets each row's index to its place in its
     * group. For example, groups of 2 and 3 rows give indexes 0,1,0,1,2.
     */
    public void initData(List<TeamRateEntity> pAreas) {
        // The count includes the footer, so the footer goes and comes back with the rows.
        notifyItemRangeRemoved(0, getItemCount());
        datas.clear();
        TeamRateEntity vTeamRateEntity;
        for (int i = 0; i < pAreas.size(); i++) {
            vTeamRateEntity = pAreas.get(i);
            for (int j = 0; j < vTeamRateEntity.getInComeList().size(); j++) {
                vTeamRateEntity.getInComeList().get(j).setIndex(j);
                datas.add(vTeamRateEntity.getInComeList().get(j));
            }
        }
        notifyItemRangeInserted(0, getItemCount());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder pViewHolder = null;
        switch (viewType) {
            case FOOTER:
                pViewHolder = onCreateFooterViewHolder(parent, viewType);
                break;
            case ITEM:
                pViewHolder = onCreateItemViewHolder(parent, ITEM);
                break;
            default:
                break;
        }
        return pViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position + 1 == getItemCount()) {
            onBindFooterView(holder, position);
        } else {
            onBindItemView(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned only for an empty list, which has no positions to bind anyway.
        return getItemCount() == 0 ? -1 : (position + 1 == getItemCount() ? FOOTER : ITEM);
    }

    @Override
    public int getItemCount() {
        // With no rows there is no footer either, so an empty list shows nothing. For example, 5
        // rows give a count of 6.
        return datas.size() <= 0 ? 0 : (datas.size() + 1);
    }

    public void loadMore(List<TeamRateEntity> pAreas) {

        TeamRateEntity vTeamRateEntity;

        for (int i = 0; i < pAreas.size(); i++) {
            // The last row sits at getItemCount()-2 because the footer follows it, so at least one
            // row must already exist. It is read again for each group, so it sees rows added by
            // the previous group.
            TeamRateEntity.InComeListBean last=getItem(getItemCount()-2);
            vTeamRateEntity = pAreas.get(i);
            // When a group has the same month as the last row, its indexes start at 1 instead of
            // 0; for example, a continuing group of 2 rows gets 1,2.
            boolean samlMonth=last.getMonth().equals(vTeamRateEntity.getMonth());
            for (int j = 0; j < vTeamRateEntity.getInComeList().size(); j++) {
                if(samlMonth){
                    vTeamRateEntity.getInComeList().get(j).setIndex(j + 1);
                }else {
                    vTeamRateEntity.getInComeList().get(j).setIndex(j );
                }
                datas.add(vTeamRateEntity.getInComeList().get(j));
                // The row goes in before the footer, and the footer is bound again for hasMore.
                notifyItemInserted(datas.size() - 1);
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }


    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_rate, parent, false), viewType);
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv_title_contact, parent, false);
        return new ViewHolder(view, STIKYHEAD);
    }

    public ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false);
        return new ViewHolder(view, viewType);
    }

    public void onBindFooterView(ViewHolder holder, int position) {
        holder.mFooter.bind(hasMore());
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        // The header layout's root is used as a TextView and shows the month of the row at this
        // position.
        final TextView tv = (TextView) holder.itemView;
        String entity = datas.get(position).getMonth();
        tv.setText(entity);
    }

    public void onBindItemView(final ViewHolder pViewHolder, final int position) {

        TeamRateEntity.InComeListBean vItem = datas.get(position);
        pViewHolder.mItem.img_avatar.setImageURI(vItem.getHeadPic());
        pViewHolder.mItem.tv_day.setText(vItem.getDate());
        pViewHolder.mItem.tv_name.setText(vItem.getOrderTitle());
        pViewHolder.mItem.tv_rate.setText(vItem.getInComePrice()+"");
        pViewHolder.mItem.tv_time.setText(vItem.getTime());
        pViewHolder.mItem.tv_state.setText(vItem.getOrderState());
        int color=-1;
        // The state-based colors apply only when no shared color is set. Unknown states get the
        // same color as the first case.
        if(stateColor==-1){
            // A switch on a String throws NullPointerException if the order state is null.
            switch ( vItem.getOrderState()){
                case "结算中":
                    color= Color.parseColor("#60C4F1");
                    break;
                case "待结算":
                    color= Color.parseColor("#CC3C3B");
                    break;
                case "已提现":
                    color= Color.parseColor("#41CA1E");
                    break;
                case "提现中":
                    color= Color.parseColor("#FEB570");
                    break;
                case "提现失败":
                case "已结算":
                case "已撤回":
                    color= Color.parseColor("#CE3D3D");
                    break;
                default:color= Color.parseColor("#60C4F1");
                    break;
            }
        }else {
            color=stateColor;
        }
        pViewHolder.mItem.tv_state.setTextColor(color);

        // A new click listener is attached on each bind and captures this bind's position. A
        // listener set later reaches a row only after that row is bound again.
        if (mOnItemClickListener != null) {
            pViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(TeamRateAdapter.this, v, position, 0);
                }
            });
        }
    }

    public void setHasMore(boolean pHasMore) {
        hasMore = pHasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }


    /**
     * Unchecked cast: the caller's expected type decides V, and a wrong type fails with
     * ClassCastException where the result is used.
     */
    @Override
    public <V> V getItem(int pPosition) {
        return (V) datas.get(pPosition);
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        mOnItemClickListener = pOnItemClickListener;
    }
}
