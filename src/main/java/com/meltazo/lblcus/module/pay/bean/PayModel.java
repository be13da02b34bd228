/*
 * Sends two order requests to the app server through RequestExecutor, each tagged with the current
 * user's open id from Config, so Config.getUser() must return a user when either is called.
 * updateOrderPayType sends an order id and pay type to the updateOrderPayType method.
 * getPayOrderResult asks getNewOrderDetail for the order, parsed as PayResultDetail. Neither
 * method returns or handles the response.
 */
package com.meltazo.lblcus.module.pay.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.net.CBRequest;

public class PayModel {
    private Context mContext;

    public PayModel(Context pContext) {
        mContext = pContext;
    }

    public void updateOrderPayType(String oId, String type) {
        CBRequest<BaseResponseBean> request = new CBRequest<>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updateOrderPayType";
            }
        });
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("orderid", oId);
        request.add("paytype", type);
        RequestExecutor.get(mContext).add(request);
    }

    public void getPayOrderResult(String oId) {
        CBRequest<PayResultDetail> request = new CBRequest<>(PayResultDetail.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getNewOrderDetail";
            }
        });
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("orderid", oId);
        RequestExecutor.get(mContext).add(request);
    }
}
