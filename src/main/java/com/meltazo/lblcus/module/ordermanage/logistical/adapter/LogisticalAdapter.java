/*
 * Shows an order's shipping timeline as a list of status and time rows. fill() swaps in the
 * entries from a response, and onBindViewHolder styles each row by its position: the row at
 * position 0 gets a fixed background and darker text, and the last row hides the iv_logistics
 * image. The first holder created supplies the default text colors and background that every other
 * row is reset to.
 */
package com.meltazo.lblcus.module.ordermanage.logistical.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.ordermanage.logistical.bean.LogisticalBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticalAdapter extends RecyclerView.Adapter<LogisticalHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    List<LogisticalBean.ResultBean.ListBean> mList = new ArrayList<>();
    private ColorStateList mDefaultInfoColors;
    private Drawable.ConstantState mDefaultBeforeBg;

    public LogisticalAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Requires data.data to hold a LogisticalBean; the list is replaced, not merged, and the whole
     * list is redrawn.
     */
    public void fill(LogisticalBean data) {
        LogisticalBean rep = ((LogisticalBean) data.data).getReObj();
        mList = rep.getResult().getList();
        notifyDataSetChanged();
    }

    @Override
    public LogisticalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_logistics, parent, false);
        LogisticalHolder holder = new LogisticalHolder(view);
        // Defaults are read once, from a freshly inflated row before any styling is applied, so
        // they reflect the layout's own values.
        if (mDefaultInfoColors == null) {
            mDefaultInfoColors = holder.tv_logistical_info.getTextColors();
            Drawable bg = holder.iv_logistics_before.getBackground();
            // Keeping the ConstantState lets each row build its own Drawable with newDrawable()
            // instead of sharing one instance across views.
            mDefaultBeforeBg = bg == null ? null : bg.getConstantState();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(LogisticalHolder holder, int position) {
        holder.tv_logistical_info.setText(mList.get(position).getStatus());
        holder.tv_logistical_time.setText(mList.get(position).getTime());
        if (position == mList.size() - 1) {
            holder.iv_logistics.setVisibility(View.GONE);
        } else {
            holder.iv_logistics.setVisibility(View.VISIBLE);
        }
        if (position == 0){
            holder.iv_logistics_before.setBackgroundResource(R.mipmap.bg_logistics);
            holder.tv_logistical_info.setTextColor(0xff5b5b5b);
        } else {
            // Restoring the defaults matters because a recycled holder may last have shown row 0's
            // highlight.
            holder.iv_logistics_before.setBackgroundDrawable(mDefaultBeforeBg == null ? null : mDefaultBeforeBg.newDrawable());
            holder.tv_logistical_info.setTextColor(mDefaultInfoColors);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
