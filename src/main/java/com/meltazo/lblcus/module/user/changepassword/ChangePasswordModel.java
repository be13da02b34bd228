/*
 * Sends the signed-in user's password change to the server's updatePassword method, with the old
 * and new passwords, the user's open id and isfoget set to 0. It does no validation and returns
 * nothing, and the reply is typed as ChangePasswordBean, the event type that
 * ChangePasswordActivity subscribes to.
 */
package com.meltazo.lblcus.module.user.changepassword;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.user.changepassword.bean.ChangePasswordBean;

public class ChangePasswordModel {
    private Context mContext;

    public ChangePasswordModel(Context context) {
        mContext = context;
    }

    public void changePassword(String password,String newpassword
    ){
            CBRequest<ChangePasswordBean> request = new CBRequest<ChangePasswordBean>(ChangePasswordBean.class,
                    new CBRequest.IUrlProviderImpl() {
                        @Override
                        public String getMethodName() {
                            return "updatePassword";
                        }
                    });
            // Reads the user from Config at send time and calls getMyOpenID on it, so a signed-in
            // user is required.
            request.add("myopenid", Config.getUser().getMyOpenID());
            request.add("password", password);
            request.add("isfoget","0");
            request.add("newpassword", newpassword);
            RequestExecutor.get(mContext).add(request);
    }
}
