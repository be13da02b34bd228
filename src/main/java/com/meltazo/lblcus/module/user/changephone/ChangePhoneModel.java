/*
 * Sends the phone-change request. updatePhone posts the new number and the current openid under
 * the method name "updatePhone" and queues it on RequestExecutor, with the reply parsed as
 * ChangePhoneBean, the type that ChangePhoneActivity.onDataEvent takes.
 */
package com.meltazo.lblcus.module.user.changephone;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.user.changephone.bean.ChangePhoneBean;

public class ChangePhoneModel extends BaseModel {

    public ChangePhoneModel(Context pContext) {
        super(pContext);
    }

    public void updatePhone(String phone) {
        CBRequest<ChangePhoneBean> request = new CBRequest<>(ChangePhoneBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updatePhone";
            }
        });
        request.add("phone", phone);
        // The openid is read at call time, so it names whoever is logged in when the change button
        // is pressed.
        request.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(request);
    }
}
