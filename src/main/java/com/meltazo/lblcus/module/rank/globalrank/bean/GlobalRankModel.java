/*
 * Sends the getMyGroupReport request for the current user's first page, expecting a TeamInfor
 * result. It hands the request to the shared RequestExecutor and returns nothing, so the reply
 * must be picked up outside this class.
 */
package com.meltazo.lblcus.module.rank.globalrank.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.home.team.bean.TeamInfor;

public class GlobalRankModel {

    private Context mContext;

    public GlobalRankModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each call builds a new request, adds the user's open id from Config.user, fixes Page at "1"
     * and queues it, so later pages are never asked for here.
     */
    public void getRankInfor() {
        CBRequest<TeamInfor> request = new CBRequest<TeamInfor>(TeamInfor.class,
                new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "getMyGroupReport";
                    }
                });
        request.add("myopenid", Config.user.getMyOpenID());
        request.add("Page", "1");
        // The executor is looked up with the application context rather than the context given to
        // the constructor.
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

}
