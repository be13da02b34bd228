/*
 * Validates the registration form, queues the register network request and stores the returned
 * user in the local database. register answers synchronously only whether the request was queued.
 * The server reply arrives later as a UserInfo event handled by RegisterActivity, which then calls
 * saveRegisterInfo.
 */
package com.meltazo.lblcus.module.register;

import android.content.Context;
import android.text.TextUtils;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.utils.T;

import java.sql.SQLException;

public class RegisterModel extends BaseModel {

    public RegisterModel(Context pContext) {
        super(pContext);
    }


    /**
     * Fields are checked in the order phone, password, WeChat nickname, WeChat account; the first
     * empty one shows its toast and the method returns false. The invitation code is optional, and
     * headIcon is not checked.
     */
    public boolean register(String uid, String pwd, String mcode, String headIcon,String nickName,String wxNumber) {
        boolean isWell = false;
        if (TextUtils.isEmpty(uid)) {
            T.showShort(mContext, "请输入手机号");
        } else {
            if (TextUtils.isEmpty(mcode)) {
                // A null or empty invitation code becomes an empty string, so fromcode is always
                // added to the request.
                mcode = "";
            }

            if (TextUtils.isEmpty(pwd)) {
                T.showShort(mContext, "请输入密码");
            }else if(TextUtils.isEmpty(nickName)){
                T.showShort(mContext, "微信信息不完整，请重新授权");
            }else if(TextUtils.isEmpty(wxNumber)){
                T.showShort(mContext, "微信信息不完整，请重新授权");
            }
            else {
                // The anonymous IUrlProviderImpl only supplies the method name "register" for
                // CBRequest.
                CBRequest<UserInfo> request = new CBRequest<>(UserInfo.class, new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "register";
                    }
                });

                request.add("myopenid", uid);
                request.add("password",pwd);
                request.add("fromcode", mcode);
                request.add("wxname",nickName);
                request.add("wxAccount",wxNumber);
                request.add("headpic",headIcon);
                // Location and the push id are sent as empty values.
                request.add("lat","");
                request.add("long","");
                request.add("umeng","");//友盟ID

                // The request is queued on the executor for the application context, and isWell
                // becomes true only at this point.
                RequestExecutor.get(mContext.getApplicationContext()).add(request);
                isWell = true;
            }
        }
        return isWell;
    }

    /**
     * 保存注册信息
     *
     * @return
     */
    public boolean saveRegisterInfo(UserInfo userInfo) {
        boolean isWell = false;
        try {
            // createOrUpdate inserts a new row or updates the existing one with the same id, so
            // saving the same user twice does not fail as a duplicate. Any SQLException is printed
            // and reported as false.
            CBOpenDatabaseHelper database = CBOpenDatabaseHelper.getInstance(mContext.getApplicationContext());
            database.getDao(UserInfo.class).createOrUpdate(userInfo);
            isWell = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isWell;
    }

}
