/*
 * Sends the two login requests and stores the user that comes back. login and loginByPhoneCode
 * check their inputs and show a toast with a false return on a blank value; otherwise they build a
 * CBRequest for server method login, typed to UserInfo, and queue it on RequestExecutor. A true
 * return only means the request was queued. Both methods keep the request in one field, which
 * cancel uses, and saveLoginInfo keeps a single local user by emptying the UserInfo and Address
 * tables before writing.
 */
package com.meltazo.lblcus.module.login.bean;

import android.content.Context;
import android.text.TextUtils;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.utils.T;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class LoginModel extends BaseModel {

    private Context mContext;
    /**
     * Holds the request most recently queued by either login method, so cancel only reaches the
     * latest one.
     */
    CBRequest<UserInfo> request;

    public LoginModel(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 登录请求
     *
     * @return 请求是否已发出
     */
    public boolean login(String uid, String pwd) {
        boolean ok = false;
        // The phone number is checked before the password, so when both are blank only the phone
        // prompt appears.
        if (TextUtils.isEmpty(uid)) {
            T.showLong(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            T.showLong(mContext, "请输入密码");
        } else {
            request = new CBRequest<UserInfo>(UserInfo.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "login";
                }
            });
            request.add("myopenid", uid);
            request.add("password", pwd);
            // lat, long and umeng are always sent as empty strings.
            request.add("lat", "");
            request.add("long", "");
            request.add("umeng", "");

            RequestExecutor.get(mContext).add(request);
            ok = true;
        }
        return ok;
    }

    /**
     * 验证码快速登录
     * @param uid
     * @return
     */
    public boolean loginByPhoneCode(String uid) {
        boolean ok = false;
        if (TextUtils.isEmpty(uid)) {
            T.showLong(mContext, "请输入手机号");
        } else {
            request = new CBRequest<UserInfo>(UserInfo.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "login";
                }
            });
            request.add("myopenid", uid);
            // Differs from login only by sending type=1 in place of a password.
            request.add("type", "1");
            request.add("lat", "");
            request.add("long", "");
            request.add("umeng", "");

            RequestExecutor.get(mContext).add(request);
            ok = true;
        }
        return ok;
    }

    @Override
    public void cancel() {
        // Null until a login method has queued a request, so calling cancel before that does
        // nothing.
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 保存登录信息
     *
     * @param userInfo
     * @return 保存是否成功
     */
    public boolean saveLoginInfo(UserInfo userInfo) {
        boolean ok = false;
        // 获取userPojoDao
        Dao<UserInfo, Integer> userPojoDao = CBOpenDatabaseHelper.getInstance(
                mContext.getApplicationContext()).getDao(UserInfo.class);
        Dao<Address, Integer> addressDao = CBOpenDatabaseHelper
                .getInstance(mContext.getApplicationContext()).getDao(
                        Address.class);
        try {

            // 清空userPojoDao表
            userPojoDao.delete(userPojoDao.queryForAll());
            // 清空addressDao表
            addressDao.delete(addressDao.queryForAll());

            // myOpenID is the table's id column, and after the deletes above this inserts a new
            // row.
            userPojoDao.createOrUpdate(userInfo);
            // A null or empty address list writes no Address rows, and each address is created as
            // a new row.
            if (userInfo.getAddresslist() != null
                    && userInfo.getAddresslist().size() > 0) {
                Address[] addres = userInfo.getAddresslist().toArray(
                        new Address[0]);
                for (int i = 0; i < addres.length; i++)
                    addressDao.create(addres[i]);
            }

            ok = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ok;
    }

}
