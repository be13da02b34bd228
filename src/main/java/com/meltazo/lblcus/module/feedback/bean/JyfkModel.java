/*
 * Builds an addMsg request carrying the current user's open id and the feedback text, with
 * JyfkBean as the reply type. It queues the request on the RequestExecutor for the stored context;
 * JyfkActivity.onDataEvent consumes the resulting JyfkBean.
 */
package com.meltazo.lblcus.module.feedback.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class JyfkModel {
    private Context mContext;

    public JyfkModel(Context context) {
        mContext = context;
    }

    public void addMsg(String content) {
        CBRequest<JyfkBean> request = new CBRequest<>(JyfkBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "addMsg";
            }
        });
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("content", content);
        RequestExecutor.get(mContext).add(request);
    }
}
