/*
 * Queues the network requests behind the team and income screens. Each method builds a CBRequest
 * that names a server method and the bean class the reply parses into, adds string parameters, and
 * hands it to the RequestExecutor queue for the application context. No method returns data; what
 * reaches a caller depends on CBRequest and that queue. Only getRateInfor, getSaleUserList and
 * getGlobalSaleUserList store their request in mRequest, so cancel reaches just the latest of
 * those three.
 */
package com.meltazo.lblcus.module.home.team.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.rank.globalrank.bean.GlobalRankBean;
import com.meltazo.lblcus.module.rank.performance_ranking.bean.PerfomanceRankingBean;
import com.android.volley.Request;

/**
 * 与团队有关的Model
 */
public class TeamModel {
    /**
     * Used only to reach the application context, so the executor queue is tied to the application
     * context, not to the screen passed in.
     */
    private Context mContext;
    /**
     * Overwritten by each of the three methods that assign it, so an earlier request from them can
     * no longer be cancelled through this model.
     */
    private Request mRequest;

    public TeamModel(Context pContext) {
        mContext = pContext;
    }

    /**
     * 获取团队绩效
     */
    public void getTeamInfor() {
        // Names the server method through an anonymous IUrlProviderImpl, whereas the later methods
        // pass the name to CBRequest.Builder.builder.
        final CBRequest<TeamInfor> request = new CBRequest<>(TeamInfor.class,
                new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "getMyGroupReport";
                    }
                });
        // Config.user must already be set, because calling getMyOpenID on a null user throws
        // NullPointerException before anything is queued.
        request.add("myopenid", Config.user.getMyOpenID());
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 获取自己的直系下线列表
     *
     * @param page 分页
     */
    public void getMyTeamSubList(String page) {
        final CBRequest<ContactResponseEntity> request = new CBRequest<>(ContactResponseEntity.class,
                new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "myNewNextList";
                    }
                });
        request.add("myopenid", Config.user.getMyOpenID());
        // This request sends the page under the lowercase key "page", while the Builder-based
        // requests use "Page"; the key must match what each server method reads.
        request.add("page", page);
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 获取我的团队收益列表
     */
    public void getMyTeamRateList(String page) {
        final CBRequest<TeamRateEntity> request = new CBRequest.Builder<TeamRateEntity>()
                .builder(TeamRateEntity.class, "getGroupInComeList");
        request.add("Page", page);
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 获取我的 个人 的 收益信息
     */
    public void getMyRateList(String page, String type) {
        // Same server method as getBusinessRateList; this one filters by a type parameter, the
        // other by BusinessID.
        final CBRequest<TeamRateEntity> request = new CBRequest.Builder<TeamRateEntity>()
                .builder(TeamRateEntity.class, "getAllInComeList");
        request.add("Page", page);
        request.add("type", type);
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 获取我的收益列表
     */
    public void getBusinessRateList(String page, String businessID) {
        final CBRequest<TeamRateEntity> request = new CBRequest.Builder<TeamRateEntity>()
                .builder(TeamRateEntity.class, "getAllInComeList");
        request.add("Page", page);
        request.add("BusinessID", businessID);
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 收益详情
     */
    public void getRateInfor(String orderid, String id) {
        final CBRequest<RateInfo> request = new CBRequest.Builder<RateInfo>()
                .builder(RateInfo.class, "getInComeInfo");
        request.add("orderid", orderid);
        request.add("id", id);
        mRequest = request;
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * 业绩排行
     */
    public void getSaleUserList(String page, String time) {
        final CBRequest<PerfomanceRankingBean> request = new CBRequest.Builder<PerfomanceRankingBean>()
                .builder(PerfomanceRankingBean.class, "getSaleUserList");
        request.add("Page", page);
        request.add("time", time);
        // All three flags are always sent as "1"; only page and time vary between calls.
        request.add("ismoney", "1");
        request.add("issales", "1");
        request.add("isnum", "1");
        mRequest = request;
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    public void getGlobalSaleUserList(String page) {
        final CBRequest<GlobalRankBean> request = new CBRequest.Builder<GlobalRankBean>()
                .builder(GlobalRankBean.class, "getGlobalUserList");
        request.add("Page", page);
        mRequest = request;
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
    }

    /**
     * Cancels only the stored request; requests from the other methods, and earlier ones that were
     * overwritten, keep running. Does nothing if none of the three storing methods has run.
     */
    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }

    }
}
