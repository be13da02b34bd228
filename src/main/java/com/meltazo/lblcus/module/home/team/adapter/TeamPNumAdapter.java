/*
 * Lists team members, each row showing name, avatar, group count and money, with a loading footer
 * whose state follows hasMore. The adapter supplies item and footer view holders and binds them
 * through hooks overridden from HFAdapter. The constructor turns off the empty view and the
 * header.
 */
package com.meltazo.lblcus.module.home.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.home.team.bean.ContactResponseEntity;

public class TeamPNumAdapter extends HFAdapter<RecyclerView.ViewHolder, ContactResponseEntity> {
    public TeamPNumAdapter(Context pContext, RecyclerView pRecyclerView) {
        super(pContext, pRecyclerView);
        setShowEmptyView(false);
        setHasHeader(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_team, parent, false);
        return new TeamPNumAdapter.ContactViewHolder(view, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return CommonRecycleFooter.create(LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer shows whether more pages remain, using the adapter's hasMore flag.
        CommonRecycleFooter footer = (CommonRecycleFooter) viewHolder;
        footer.bind(hasMore());
    }

    @Override
    public void onBindItemView(RecyclerView.ViewHolder contactViewHolder, int position) {
        ContactResponseEntity bean = getItem(position);
        TeamPNumAdapter.ContactViewHolder myHolder = (TeamPNumAdapter.ContactViewHolder) contactViewHolder;
        myHolder.tv_name.setText(bean.getName());
        myHolder.img_avatar.setImageURI(bean.getHeadPic());
        myHolder.mTvMoney.setText(bean.getSaleUpMoney());
        // The count is turned into a String because setText(int) would read an int as a string
        // resource id.
        myHolder.mTvNum.setText(bean.getGroupCount() + "");
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        public TextView tv_name;
        @Bind(R.id.img_avatar)
        public CBSimpleDraweeView img_avatar;

        @Bind(R.id.tv_num)
        TextView mTvNum;

        @Bind(R.id.tv_money)
        TextView mTvMoney;

        public ContactViewHolder(View pView, int viewType) {
            super(pView);
            // Views are bound only for view type 1. Other types leave these fields unset.
            if (viewType == 1)
                ButterKnife.bind(this, pView);
        }

    }
}
