/*
 * Builds and queues one paged "getNewOrderList" request for the current user, typed as RefundBean.
 * Nothing is returned or handled here; the method returns as soon as the request is queued.
 */
package com.meltazo.lblcus.module.ordermanage.refund.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class RefundModel {
    private Context mContext;

    public RefundModel(Context context){
        mContext = context;
    }

    public void getRefunList(String page){
        CBRequest<RefundBean> request = new CBRequest<>(RefundBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getNewOrderList";
            }
        });

        request.add("myopenid", Config.getUser().getMyOpenID());

        request.add("page",page);

        // The type is fixed at "2" on every call, so only the page varies between calls.
        request.add("type","2");

        RequestExecutor.get(mContext).add(request);
    }
}
