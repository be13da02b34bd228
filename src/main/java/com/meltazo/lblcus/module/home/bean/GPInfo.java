/*
 * Holds one product entry read from JSON: its title, picture URL, product ID and two prices.
 * Prices stay strings exactly as received, and no method checks or converts any field.
 */
package com.meltazo.lblcus.module.home.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class GPInfo extends BaseBean<GPInfo>{

    /**
     * Each JSONField name maps a capitalized JSON key onto its field, so renaming a Java field
     * does not change which key fills it.
     */
    @JSONField(name = "OldPrice")
    private String OldPrice;
    @JSONField(name = "PicUrl")
    private String PicUrl;
    @JSONField(name = "ProPrice")
    private String ProPrice;
    @JSONField(name = "ProTitle")
    private String ProTitle;
    /**
     * A primitive int, so a response without ProductID leaves it at 0 rather than null.
     */
    @JSONField(name = "ProductID")
    private int ProductID;

    public String getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(String oldPrice) {
        OldPrice = oldPrice;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getProPrice() {
        return ProPrice;
    }

    public void setProPrice(String proPrice) {
        ProPrice = proPrice;
    }

    public String getProTitle() {
        return ProTitle;
    }

    public void setProTitle(String proTitle) {
        ProTitle = proTitle;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }
}
