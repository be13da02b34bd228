/*
 * Binds PayResultDetail items to rows of item_pay_order_result inside HFAdapter, with the header,
 * footer and empty view switched off in the constructor. Each row shows a picture, name, SKU and
 * price line, plus a code line that is hidden when the detail has no pass code.
 */
package com.meltazo.lblcus.module.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.module.pay.bean.PayResultDetail;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 支付结果页的商品列表：图片、名称、规格、单价 x 数量，提货券商品另显示提货码
 */
public class PayOrderResultAdapter extends HFAdapter<PayOrderResultAdapter.ResultHolder, PayResultDetail> {

    public PayOrderResultAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        setHasHeader(false);
        setHasFooter(false);
        setShowEmptyView(false);
    }

    @Override
    public ResultHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply and RecyclerView
        // attaches the row itself.
        return new ResultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_order_result, parent, false));
    }

    @Override
    public void onBindItemView(ResultHolder holder, int position) {
        PayResultDetail detail = getItem(position);
        holder.sdv_pic.setImageURI(detail.getPic());
        holder.tv_name.setText(detail.getProductName());
        holder.tv_sku.setText(detail.getSkuNameS());
        // Example: price "9.90" and count 2 show ￥9.90 x 2; the price string is not reformatted.
        holder.tv_price.setText("￥" + detail.getPrice() + " x " + detail.getProductCount());
        // Visibility is set in both branches because holders are reused: a row that once showed a
        // code must be hidden again for a detail without one. Both null and empty hide it.
        if (TextUtils.isEmpty(detail.getPassCode())) {
            holder.tv_code.setVisibility(View.GONE);
        } else {
            holder.tv_code.setVisibility(View.VISIBLE);
            holder.tv_code.setText("提货码：" + detail.getPassCode());
        }
    }

    public static class ResultHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_pic;
        TextView tv_name, tv_sku, tv_price, tv_code;

        public ResultHolder(View itemView) {
            super(itemView);
            sdv_pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pay_result_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_pay_result_name);
            tv_sku = (TextView) itemView.findViewById(R.id.tv_pay_result_sku);
            tv_price = (TextView) itemView.findViewById(R.id.tv_pay_result_price);
            tv_code = (TextView) itemView.findViewById(R.id.tv_pay_result_code);
        }
    }
}
