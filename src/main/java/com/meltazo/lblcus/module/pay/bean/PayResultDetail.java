/*
 * Holds one product line of a paid order as parsed by fastjson. Each JSONField name maps a key in
 * the server's JSON to a field, so the Java field names can change while the annotation names stay
 * fixed. The class is also a BaseBean whose payload type is a list of itself, so one type
 * describes both the whole answer and each item in it.
 */
package com.meltazo.lblcus.module.pay.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * One item of a paid order; the answer carries a list of them.
 */
public class PayResultDetail extends BaseBean<List<PayResultDetail>> {
    /**
     * Order ids are kept as text, unlike the company and product ids, which are ints.
     */
    @JSONField(name = "OrderID")
    private String orderID;
    @JSONField(name = "CompanyID")
    private int companyID;
    /**
     * The int fields stay 0 when their key is absent from the JSON.
     */
    @JSONField(name = "ProductID")
    private int productID;
    @JSONField(name = "ProductName")
    private String productName;
    @JSONField(name = "Pic")
    private String pic;
    /**
     * The price is received and returned as a string; nothing here parses or rounds it.
     */
    @JSONField(name = "Price")
    private String price;
    @JSONField(name = "ProductCount")
    private int productCount;
    @JSONField(name = "SkuNameS")
    private String skuNameS;
    @JSONField(name = "PassCode")
    private String passCode;

    /**
     * These accessors do no checks, so null strings pass through exactly as they were received.
     */
    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getSkuNameS() {
        return skuNameS;
    }

    public void setSkuNameS(String skuNameS) {
        this.skuNameS = skuNameS;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
