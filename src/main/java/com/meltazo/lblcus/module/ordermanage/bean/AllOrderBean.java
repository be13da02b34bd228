/*
 * Fastjson binding for the all-orders response. The same class serves both as the parsed response,
 * whose BaseBean element type is a list of AllOrderBean, and as each month group inside that list.
 * Each group carries a month label and its orders as OrderListBean. The JSONField names map the
 * capitalized JSON keys onto these fields. The adapter turns each group into a header row followed
 * by one row per order. It uses a group's Month and an order's Month to join pages that split a
 * month.
 */
package com.meltazo.lblcus.module.ordermanage.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 全部订单
 */

public class AllOrderBean extends BaseBean<List<AllOrderBean>> {

    /**
     * Shown as header text, and compared for equality with the last listed row's month when a page
     * is appended, so equal strings mean the same month.
     */
    @JSONField(name = "Month")
    private String Month;
    /**
     * The adapter calls size() on this list with no null check, so each group needs a list, even
     * an empty one.
     */
    @JSONField(name = "OrderList")
    private List<OrderListBean> OrderList;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * One order inside a month group; in the adapter each instance becomes one order row.
     */
    public static class OrderListBean {

        @JSONField(name = "BusinessLogo")
        private String BusinessLogo;
        @JSONField(name = "BusinessName")
        private String BusinessName;
        @JSONField(name = "CreateTime")
        private String CreateTime;
        /**
         * Shown as-is in the row's day view.
         */
        @JSONField(name = "Date")
        private String Date;
        @JSONField(name = "ExpressNumber")
        private String ExpressNumber;
        @JSONField(name = "IsDiscuss")
        private int IsDiscuss;
        @JSONField(name = "IsUse")
        private int IsUse;
        /**
         * Compared with the next page's group Month when the last listed row is an order, so it
         * must use the same string form as the group's Month.
         */
        @JSONField(name = "Month")
        private String Month;
        @JSONField(name = "OrderID")
        private String OrderID;
        /**
         * A display string, set on the price view unchanged.
         */
        @JSONField(name = "OrderPrice")
        private String OrderPrice;
        /**
         * Shown as the row's status text; one exact state string turns that text red, and any
         * other value keeps the layout's default color.
         */
        @JSONField(name = "OrderState")
        private String OrderState;
        @JSONField(name = "OrderTime")
        private String OrderTime;
        /**
         * The adapter shows the sell image when this is 0 and the buy image for any other value.
         */
        @JSONField(name = "OrderType")
        private int OrderType;
        @JSONField(name = "ProductNum")
        private int ProductNum;
        @JSONField(name = "ProductPic")
        private String ProductPic;
        @JSONField(name = "ProductPrice")
        private String ProductPrice;
        /**
         * Shown as the row's product title.
         */
        @JSONField(name = "ProductTitle")
        private String ProductTitle;
        @JSONField(name = "State")
        private int State;
        /**
         * Shown as-is in the row's time view.
         */
        @JSONField(name = "Time")
        private String Time;

        public String getBusinessLogo() {
            return BusinessLogo;
        }

        public void setBusinessLogo(String BusinessLogo) {
            this.BusinessLogo = BusinessLogo;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getExpressNumber() {
            return ExpressNumber;
        }

        public void setExpressNumber(String ExpressNumber) {
            this.ExpressNumber = ExpressNumber;
        }

        public int getIsDiscuss() {
            return IsDiscuss;
        }

        public void setIsDiscuss(int IsDiscuss) {
            this.IsDiscuss = IsDiscuss;
        }

        public int getIsUse() {
            return IsUse;
        }

        public void setIsUse(int IsUse) {
            this.IsUse = IsUse;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(String OrderPrice) {
            this.OrderPrice = OrderPrice;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int ProductNum) {
            this.ProductNum = ProductNum;
        }

        public String getProductPic() {
            return ProductPic;
        }

        public void setProductPic(String ProductPic) {
            this.ProductPic = ProductPic;
        }

        public String getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(String ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public String getProductTitle() {
            return ProductTitle;
        }

        public void setProductTitle(String ProductTitle) {
            this.ProductTitle = ProductTitle;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
