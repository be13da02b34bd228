/*
 * Builds and queues coupon-list requests for one business, with replies parsed as PickUpBean. Both
 * methods call the same getNewCouponList method with page, businessid, the current user's open id
 * and couponType, and differ only in the type value, 0 or 1. Each hands its request to the
 * RequestExecutor for the stored context and returns nothing, so the caller gets no result from
 * either call.
 */
package com.meltazo.lblcus.module.card.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

/**
 * 领取商品
 */
public class PickUpGoodsModel {
    private Context mContext;

    public PickUpGoodsModel(Context mContext) {
        this.mContext = mContext;
    }

    public void pickUp(String page, String businessid, String couponType) {
        CBRequest<PickUpBean> request = new CBRequest<>(PickUpBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getNewCouponList";
            }
        });
        request.add("page", page);
        request.add("type","0");
        request.add("businessid", businessid);
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("couponType", couponType);
        RequestExecutor.get(mContext).add(request);
    }
    /**
     * Same request as pickUp except that type is 1.
     */
    public void losePickUp(String page, String businessid, String couponType) {
        CBRequest<PickUpBean> request = new CBRequest<>(PickUpBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getNewCouponList";
            }
        });
        request.add("page", page);
        request.add("type","1");
        request.add("businessid", businessid);
        request.add("myopenid", Config.getUser().getMyOpenID());
        request.add("couponType", couponType);
        RequestExecutor.get(mContext).add(request);
    }
}
