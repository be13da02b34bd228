/*
 * Wraps two account operations for the Alipay setup screen. updateAlipay queues a server request
 * whose ResBankInfo reply is handled elsewhere. saveAlipayAccount writes a returned Alipay number
 * into the logged-in user held by Config and into the local user table.
 */
package com.meltazo.lblcus.module.user.account.alipay;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class AliPayModel extends BaseModel {


    public AliPayModel(Context pContext) {
        super(pContext);
    }

    /**
     * 更改支付宝账号（加入到队列当中）
     *
     * @return 是否成功
     */
    public boolean updateAlipay() {
        CBRequest<ResBankInfo> request = new CBRequest<>(ResBankInfo.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updateReflectType";
            }
        });

        request.add("myopenid", Config.getUser().getMyOpenID());
        // The request is only queued here and its reply arrives asynchronously, so the true
        // returned means "queued", not "updated".
        RequestExecutor.get(mContext).add(request);
        return true;
    }


    /**
     * 保存支付宝账号
     *
     * @param resBankInfo 返回的结果
     * @return 是否成功
     */
    public boolean saveAlipayAccount(ResBankInfo resBankInfo) {
        Dao<UserInfo, Integer> userInfoDao = CBOpenDatabaseHelper.getInstance(mContext.getApplicationContext()).getDao(UserInfo.class);
        // The in-memory user is changed before the database write, so on SQLException the new
        // number stays in memory even though false is returned.
        Config.getUser().setAlipayNo(resBankInfo.getAlipayNo());
        try {
            userInfoDao.update(Config.getUser());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

}
