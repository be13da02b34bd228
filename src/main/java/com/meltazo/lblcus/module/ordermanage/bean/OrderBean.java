/*
 * Describes an order parsed by fastjson: summary fields read from capitalised keys, plus an
 * InfoList of item lines. The type parameter only reaches BaseBean, as List<T>. The Wait* classes
 * and RefundBean each pass themselves, so WaitPayBean is a BaseBean<List<WaitPayBean>> whose
 * element type carries these same order fields.
 */
package com.meltazo.lblcus.module.ordermanage.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * An order of a getNewOrderList answer, with its items. T is the answer's own bean, whose ReObj is a list of
 * such orders.
 */
public class OrderBean<T> extends BaseBean<List<T>> {
    /**
     * The order id is a String, and each item line repeats it in its own OrderID.
     */
    @JSONField(name = "OrderID")
    private String orderID;
    /**
     * Money amounts stay the strings that were sent; nothing here parses or formats them, so
     * arithmetic needs an explicit conversion.
     */
    @JSONField(name = "OrderMoney")
    private String orderMoney;
    /**
     * The state is a string code taken as sent; no values are checked here.
     */
    @JSONField(name = "OrderState")
    private String orderState;
    @JSONField(name = "PostMoney")
    private String postMoney;
    @JSONField(name = "BusinessName")
    private String businessName;
    /**
     * Read as sent, apart from the ProductCount values of the item lines.
     */
    @JSONField(name = "ProductCount")
    private int productCount;
    /**
     * Null when InfoList is missing; an empty JSON array gives an empty list.
     */
    @JSONField(name = "InfoList")
    private List<InfoListBean> infoList;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(String postMoney) {
        this.postMoney = postMoney;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * One product line of the order, with its own product id, SkuNameS text, unit price as a
     * string and quantity.
     */
    public static class InfoListBean {
        @JSONField(name = "OrderID")
        private String orderID;
        @JSONField(name = "CompanyID")
        private int companyID;
        @JSONField(name = "ProductID")
        private int productID;
        @JSONField(name = "ProductName")
        private String productName;
        @JSONField(name = "Pic")
        private String pic;
        @JSONField(name = "Price")
        private String price;
        /**
         * The quantity of this line; an absent key gives 0.
         */
        @JSONField(name = "ProductCount")
        private int productCount;
        @JSONField(name = "SkuNameS")
        private String skuNameS;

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
    }
}
