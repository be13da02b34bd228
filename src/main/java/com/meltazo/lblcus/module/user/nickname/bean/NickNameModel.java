/*
 * Sends a nickname change to the server as an updateUser request, with the new name under xinming
 * and the current user's open id under myopenid, and queues it on RequestExecutor. Nothing is
 * returned to the caller; NickNameActivity handles a BaseResponseBean in its subscriber.
 */
package com.meltazo.lblcus.module.user.nickname.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.net.CBRequest;

public class NickNameModel {
    private Context mContext;

    public NickNameModel(Context context) {
        mContext = context;
    }



    public void updateNickName(String nick){
        CBRequest<BaseResponseBean> request=new CBRequest<BaseResponseBean>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updateUser";
            }
        });
        request.add("xinming",nick);
        request.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(request);
    }

}
