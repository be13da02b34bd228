/*
 * findPWD builds a CBRequest for the server method updatePassword with myopenid, isfoget=1 and
 * newpassword, typed to FindPwdBean, and queues it on RequestExecutor without waiting for a
 * result.
 */
package com.meltazo.lblcus.module.login.findpassword;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.net.CBRequest;

public class FindPwdModel {

    private Context mContext;

    public FindPwdModel(Context context) {
        this.mContext = context;
    }

    public void findPWD(String myopenid, String newPassword) {
        CBRequest<FindPwdBean> request = new CBRequest<FindPwdBean>(FindPwdBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updatePassword";
            }
        });
        request.add("myopenid", myopenid);
        request.add("isfoget", "1");
        request.add("newpassword", newPassword);

        RequestExecutor.get(mContext).add(request);


    }

}
