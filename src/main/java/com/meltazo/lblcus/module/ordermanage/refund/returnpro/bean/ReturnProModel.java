/*
 * Sends a "submitRefundOrder" request carrying the current user's open id, the typed reason and
 * the order id, typed as ReturnProBean. It only queues the request and returns nothing.
 */
package com.meltazo.lblcus.module.ordermanage.refund.returnpro.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class ReturnProModel {
    private Context mContext;

    public ReturnProModel(Context context) {
        mContext = context;
    }

    public void returnPro(String reason, String orderid) {
        CBRequest<ReturnProBean> request = new CBRequest<>(ReturnProBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "submitRefundOrder";
            }
        });

        request.add("myopenid", Config.getUser().getMyOpenID());

        // The reason is added unchanged, because ReturnProActivity rejects an empty reason before
        // calling.
        request.add("reason", reason);

        request.add("orderid", orderid);

        RequestExecutor.get(mContext).add(request);
    }
}
