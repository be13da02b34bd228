/*
 * Holds the four views of one tracking row, found by id once when the row is inflated; the fields
 * are package-visible so LogisticalAdapter reads and styles them directly on each bind.
 */
package com.meltazo.lblcus.module.ordermanage.logistical.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltazo.lblcus.R;

class LogisticalHolder extends RecyclerView.ViewHolder {
    TextView tv_logistical_time;
    TextView tv_logistical_info;
    ImageView iv_logistics_before;
    ImageView iv_logistics;

    public LogisticalHolder(View itemView) {
        super(itemView);
        tv_logistical_info = (TextView) itemView.findViewById(R.id.tv_logistical_info);
        tv_logistical_time = (TextView) itemView.findViewById(R.id.tv_logistical_time);
        iv_logistics_before = (ImageView) itemView.findViewById(R.id.iv_logistics_before);
        iv_logistics = (ImageView) itemView.findViewById(R.id.iv_logistics);
    }
}
