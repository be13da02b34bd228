/*
 * Pairs a list of coupon entries with a Callback: whoever handles a choice calls onCall with a
 * money string and the chosen ConpounList.CouponLBean.
 */
package com.meltazo.lblcus.module.product.bean;

import java.util.List;

public class ChoiceCoupon {

    public List<ConpounList.CouponLBean> mCouponLBeanList;

    public Callback mCallback;

    public interface Callback{

        void onCall(String Money, ConpounList.CouponLBean mCouponLBean);
    }

    public ChoiceCoupon(List<ConpounList.CouponLBean> couponLBeanList, Callback callback) {
        mCouponLBeanList = couponLBeanList;
        mCallback = callback;
    }
}
