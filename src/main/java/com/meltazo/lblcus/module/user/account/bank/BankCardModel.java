/*
 * Sends bank card details to the server and copies them into the locally stored user record.
 * setBankCard checks the card number, then builds a CBRequest for method "updateReflectType" with
 * the openid and the card fields and queues it on RequestExecutor, returning at once. Its response
 * type is BaseResponseBean, the event BankCardActivity subscribes to. saveBankAccount runs after a
 * successful reply: it sets the fields on Config.getUser() and updates that user's row through an
 * ORMLite Dao.
 */
package com.meltazo.lblcus.module.user.account.bank;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class BankCardModel extends BaseModel {
    public BankCardModel(Context context) {
        super(context);
    }

    /**
     * 设置银行卡
     */
    public boolean setBankCard(String cid, String bank, String cname) {
        // On an invalid number it shows a message and sends nothing; the caller uses false to
        // re-enable its button.
        if (!ErrorUtils.checkBankCard(cid)) {
            T.showLong(mContext, "银行卡号无效");
            return false;
        }
        CBRequest<BaseResponseBean> request = new CBRequest<>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updateReflectType";
            }
        });
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("bankcard", cid);
        request.add("bankname", bank);
        request.add("cardname", cname);
        RequestExecutor.get(mContext).add(request);
        // true means only that the request was queued, not that the server accepted it.
        return true;
    }

    /**
     * 保存银行账户
     */
    public boolean saveBankAccount(ResBankInfo info) {
        Dao<UserInfo, Integer> dao = CBOpenDatabaseHelper.getInstance(mContext.getApplicationContext()).getDao(UserInfo.class);
        // The in-memory user holds the new values even when the database update below fails.
        Config.getUser().setBankCard(info.getBankCard());
        Config.getUser().setBankName(info.getBankName());
        Config.getUser().setCardName(info.getCardName());
        try {
            dao.update(Config.getUser());
        }catch (SQLException e)
        {
            e.printStackTrace();
            // false comes only from an SQLException, which the activity answers by asking the user
            // to log in again.
            return  false;
        }
        return true;
    }
}
