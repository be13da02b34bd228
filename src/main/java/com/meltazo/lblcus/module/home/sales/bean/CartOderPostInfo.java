/*
 * A plain holder for one shop's order choices: shop id, type code, remark text and coupon id. It
 * has no JSONField annotations, so serializing it by its getters gives the keys businessid, type,
 * desc and couponId.
 */
package com.meltazo.lblcus.module.home.sales.bean;

/**
 * Per-shop choices of a cart order (post type, remark, coupon), sent as the postInfo JSON.
 */
public class CartOderPostInfo {
    private int businessid;
    private int type;
    private String desc;
    private String couponId;

    public int getBusinessid() {
        return businessid;
    }

    public void setBusinessid(int businessid) {
        this.businessid = businessid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
