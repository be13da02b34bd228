/*
 * Builds an addProductDiscussList request carrying the user's open id, the order id, the comment
 * and the star count, then queues it on RequestExecutor. The result is delivered later as an
 * EvaluateBean instead of being returned.
 */
package com.meltazo.lblcus.module.ordermanage.evaluate.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class EvaluateModel {
    private Context mContext;

    public EvaluateModel(Context context) {
        this.mContext = context;
    }

    public void sendEvaluate(String evaluate, String orderid, String stars){
        CBRequest<EvaluateBean> request = new CBRequest<EvaluateBean>(EvaluateBean.class, new CBRequest.IUrlProviderImpl() {

            @Override
            public String getMethodName() {
                return "addProductDiscussList";
            }
        });
        // Reads the current user from Config without a check, so a user must already be set when
        // this is called.
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("orderid",orderid);
        request.add("desc",evaluate);
        request.add("stars",stars);
        RequestExecutor.get(mContext).add(request);

    }
}
