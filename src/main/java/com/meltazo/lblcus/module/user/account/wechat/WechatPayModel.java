/*
 * Serves WeChatPayActivity's payout binding: updateWeChatPay queues the server request, and
 * saveWxPayAccount writes the authorized WeChat identity into the logged-in user's local record.
 */
package com.meltazo.lblcus.module.user.account.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.meltazo.lblcus.utils.T;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class WechatPayModel extends BaseModel {


    public WechatPayModel(Context pContext) {
        super(pContext);
    }

    public boolean saveWxPayAccount(ResBankInfo resBankInfo) {

        Dao<UserInfo, Integer> userInfoDao = CBOpenDatabaseHelper.getInstance(mContext.getApplicationContext())
                .getDao(UserInfo.class);
        boolean isOk = true;
        // The in-memory user is updated first and keeps the new values even if the database write
        // below fails.
        Config.getUser().setWxNickName(resBankInfo.getWxNickName());
        Config.getUser().setWeixinNo(resBankInfo.getWeixinNo());

        try {
            // ORMLite's update writes every column of the row that matches the user's id.
            userInfoDao.update(Config.getUser());

        } catch (SQLException e) {
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    public boolean updateWeChatPay(String wxUserName, String wxAccount) {

        // An empty or null account shows a toast and sends nothing.
        if (TextUtils.isEmpty(wxAccount)) {
            T.showLong(mContext, "微信授权错误");
            return false;
        }

        CBRequest<BaseResponseBean> request = new CBRequest<>(BaseResponseBean.class,
                new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "updateReflectType";
                    }
                });
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("wxusername", wxUserName);
        request.add("wxaccount", wxAccount);
        // Returns as soon as the request is queued; the reply is handled asynchronously and does
        // not affect this result.
        RequestExecutor.get(mContext).add(request);
        return true;
    }

}
