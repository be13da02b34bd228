/*
 * Maps one shipping-fee entry from the JSON keys BusinessID, FullCutMoney, FullCutName and
 * PostMoney. Its BaseBean type parameter is a list of PostMoney.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 运费
 */
public class PostMoney extends BaseBean<List<PostMoney>> {

    /**
     * If the key is absent the field keeps the int default 0, which looks the same as a real id of
     * 0.
     */
    @JSONField(name = "BusinessID")
    private int businessID;
    /**
     * FullCutMoney and PostMoney are doubles, so amounts are binary approximations; for example,
     * 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    @JSONField(name = "FullCutMoney")
    private double fullCutMoney;
    @JSONField(name = "FullCutName")
    private String fullCutName;
    @JSONField(name = "PostMoney")
    private double postMoney;

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    public double getFullCutMoney() {
        return fullCutMoney;
    }

    public void setFullCutMoney(double fullCutMoney) {
        this.fullCutMoney = fullCutMoney;
    }

    public String getFullCutName() {
        return fullCutName;
    }

    public void setFullCutName(String fullCutName) {
        this.fullCutName = fullCutName;
    }

    public double getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(double postMoney) {
        this.postMoney = postMoney;
    }
}
