/*
 * Lists CardList entries as checkable rows, followed by a single footer row. fill replaces the
 * list and loaderMore appends to it. Each card's checked flag is written by its row checkbox and
 * read by calcFee, isCheckedAll and getCIds to total and identify the selection. Every check
 * change posts an Event on the bus so listeners can recompute. hasMore is set by the caller and
 * decides whether the footer shows.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.card.bean.CardList;
import com.meltazo.lblcus.module.home.sales.bean.Event;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.ViewHolder> {
    /**
     * View type of the last row. All other rows get RecyclerView.Adapter's default type of 0.
     */
    private static final int FOOTER =1;
    List<CardList> data = new ArrayList<>();
    private Context mContext;

    public WithDrawAdapter(Context pContext){
        mContext=pContext;
    }

    public void fill(List<CardList> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void loaderMore(List<CardList> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public double calcFee(){
        // Sums getKeJieSuan over checked cards. For example, checked amounts of 12.5 and 30 give
        // 42.5, and nothing checked gives 0.
        double totalFee=0;
        for(int i=0;i<data.size();i++){
            if(data.get(i).isChecked()){
                totalFee+=data.get(i).getKeJieSuan();
            }
        }
        return totalFee;
    }

    public void checkAll(boolean pChecked){
        for(int i=0;i<data.size();i++){
            data.get(i).setChecked(pChecked);
        }
        notifyDataSetChanged();
    }

    public boolean isCheckedAll(){
        // An empty list returns true, since no card is unchecked.
        for(int i=0;i<data.size();i++){
            if(!data.get(i).isChecked()){
                return false;
            }
        }
        return true;
    }

    public String getCIds(){
        // Joins the business ids of checked cards with commas and drops the trailing comma. For
        // example, ids 7 and 9 give "7,9". With nothing checked it returns null, not an empty
        // string.
        String ids=null;
        StringBuilder builder=new StringBuilder();
        for(int i=0;i<data.size();i++){
            if(data.get(i).isChecked()){
                builder.append(data.get(i).getBusinessID()+",");
            }
        }
        if(builder.length()>0){
            String cids=builder.toString();
            ids=cids.substring(0,cids.length()-1);
        }
        return ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == FOOTER ? onCreateFooterViewHolder(parent, viewType) :new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_item, parent, false), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. Positions 0 to size-1 map directly onto data.
        return (position + 1) == getItemCount() ? FOOTER : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if((position+1)==getItemCount()){
            onBindFooterView(holder,position);
        }else {
            final CardList card = data.get(position);
            holder.tv_businnes_name.setText(card.getBusinessName());
            holder.tv_price.setText(card.getKeJieSuan() + "元");
            holder.sdv_img.setImageURI(Uri.parse(card.getBusinessLogo()));
            // 复用的ViewHolder可能仍带着上一条数据的监听
            holder.cb_checked.setOnCheckedChangeListener(null);
            holder.cb_checked.setChecked(card.isChecked());
            holder.cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the new state into the card first, so calcFee and getCIds see it when
                    // listeners handle the Event.
                    card.setChecked(isChecked);
                    BusProvide.getBusProvide().post(new Event(true, 2));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row toggles the checkbox, which fires the listener above, so the
                    // card and the Event stay in step with the box.
                    holder.cb_checked.setChecked(!holder.cb_checked.isChecked());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No cards means no rows at all, not even the footer. Otherwise there is one extra row, so
        // 5 cards give 6.
        return data.size()==0?0:data.size() + 1;
    }

    public ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false), viewType);
    }

    public void onBindFooterView(ViewHolder holder, int position) {
        // With no more pages the footer row is GONE. It is shown only while hasMore() is true.
        if(hasMore()){
            holder.itemView.setVisibility(View.VISIBLE);
        }else{
            holder.itemView.setVisibility(View.GONE);
        }
        holder.mFooter.bind(hasMore());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.sdv_img)
        CBSimpleDraweeView sdv_img;
        @Bind(R.id.tv_businnes_name)
        public TextView tv_businnes_name;
        @Bind(R.id.tv_price)
        public TextView tv_price;
        @Bind(R.id.cb_checked)
        CheckBox cb_checked;
        public IFooter mFooter;

        public ViewHolder(View itemView,int type) {
            super(itemView);
            // Footer holders get mFooter only. Item holders get the bound fields only, so each
            // kind leaves the other's fields null.
            if(type==FOOTER)
                mFooter=CommFooter.create(itemView);
            else
                ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Defaults to false, so the footer stays hidden until the caller calls setHasMore(true).
     */
    private boolean hasMore;
    public void setHasMore(boolean more) {
        this.hasMore=more;
    }

    public boolean hasMore() {
        return this.hasMore;
    }
}
