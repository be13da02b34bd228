/*
 * Sends a single coupon-detail request. giftCardDetail queues a getCouponInfo call whose response
 * type is GiftCardDetailBean, reaching the request queue through the Context passed to the
 * constructor.
 */
package com.meltazo.lblcus.module.card.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;

public class GiftCardDetailModel {
    /**
     * Kept from construction and used for every request, so its lifetime follows the model object.
     */
    private Context mContext;

    public GiftCardDetailModel(Context context) {
        mContext = context;
    }

    /**
     * 礼品券详情
     */
    public void giftCardDetail(String sncode, String type) {
        // No parseObject override is supplied, so decoding into GiftCardDetailBean is left to
        // CBRequest's own handling.
        CBRequest<GiftCardDetailBean> request = new CBRequest<>(GiftCardDetailBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getCouponInfo";
            }
        });
        // Both sncode and type are sent as given strings, with no check for null or empty.
        request.add("sncode", sncode);
        request.add("type", type);
        // The user comes from Config.getUser(). If that returns null, calling getMyOpenID throws
        // NullPointerException.
        request.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(request);
    }
}
