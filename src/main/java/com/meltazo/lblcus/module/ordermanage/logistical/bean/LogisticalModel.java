/*
 * Requests an order's tracking info: builds a getExpressInfo call carrying the signed-in user's
 * open id and the order id, and queues it on the executor for the stored context. Nothing is
 * returned to the caller here.
 */
package com.meltazo.lblcus.module.ordermanage.logistical.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class LogisticalModel {
    private Context mContext;

    public LogisticalModel(Context mContext) {
        this.mContext = mContext;
    }

    public void getLogistical(String orderid) {
        CBRequest<LogisticalBean> req = new CBRequest<>(LogisticalBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getExpressInfo";
            }
        });
        req.add("myopenid", Config.getUser().getMyOpenID());
        req.add("orderid", orderid);
        RequestExecutor.get(mContext).add(req);
    }
}
