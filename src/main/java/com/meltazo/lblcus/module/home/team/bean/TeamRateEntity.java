/*
 * Bean for one month of income records. Fastjson maps Month and an InComeList of InComeListBean
 * items by their @JSONField names, and the BaseBean type argument is a list of this class.
 * TeamModel uses it as the reply type of both getGroupInComeList and getAllInComeList. Each
 * InComeListBean holds the per-record fields that RateInfo also has, except InfoList, and adds a
 * local index field.
 */
package com.meltazo.lblcus.module.home.team.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TeamRateEntity extends BaseBean<List<TeamRateEntity>> {
    // /*收益月份*/ Month
    // /*清单*/ InComeList
    //    /*信息ID*/ ID
    //    /*产生时间*/ Time
    //    /*收益月份*/ Month
    //    /*收益类型*/ InComeType
    //    /*收益价格*/ InComePrice
    //    /*来源类型*/ FromType
    //    /*日期横杠*/ Date
    //    /*收益入账状态*/ State
    //    /*状态说明*/ OrderState
    //    /*头像*/ HeadPic
    //    /*加入时间*/ AddTime
    //    /*订单号*/ OrderID
    //    /*订单类型*/ OrderType
    //    /*订单标题*/ OrderTitle
    @JSONField(name = "Month")
    private String Month;
    /**
     * Null when the reply has no InComeList key, while an empty JSON array gives an empty list. An
     * empty month and a missing list therefore reach callers differently.
     */
    @JSONField(name = "InComeList")
    private List<InComeListBean> InComeList;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public List<InComeListBean> getInComeList() {
        return InComeList;
    }

    public void setInComeList(List<InComeListBean> InComeList) {
        this.InComeList = InComeList;
    }

    /**
     * Static, so fastjson can create each list element without an enclosing TeamRateEntity
     * instance.
     */
    public static class InComeListBean {
        @JSONField(name = "AddTime")
        private String AddTime;
        @JSONField(name = "FromType")
        private String FromType;
        /**
         * InComePrice is a double, so summing prices across items can build up binary rounding
         * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        @JSONField(name = "InComePrice")
        private double InComePrice;
        @JSONField(name = "InComeType")
        private String InComeType;
        @JSONField(name = "OrderType")
        private int OrderType;
        @JSONField(name = "Date")
        private String Date;
        @JSONField(name = "HeadPic")
        private String HeadPic;
        /**
         * ID, OrderType and State read 0 when their key is absent.
         */
        @JSONField(name = "ID")
        private int ID;
        /**
         * Month appears both on the group and on each item. They are read separately, and nothing
         * here keeps them equal.
         */
        @JSONField(name = "Month")
        private String Month;
        @JSONField(name = "OrderID")
        private String OrderID;
        @JSONField(name = "OrderState")
        private String OrderState;
        @JSONField(name = "OrderTitle")
        private String OrderTitle;
        @JSONField(name = "State")
        private int State;
        @JSONField(name = "Time")
        private String Time;
        // 本地使用的行序号，不参与解析
        private int index;

        /**
         * Each new item starts with index 0 and keeps that value until setIndex assigns a row
         * position.
         */
        public InComeListBean() {
            index = 0;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getFromType() {
            return FromType;
        }

        public void setFromType(String FromType) {
            this.FromType = FromType;
        }

        public double getInComePrice() {
            return InComePrice;
        }

        public void setInComePrice(double InComePrice) {
            this.InComePrice = InComePrice;
        }

        public String getInComeType() {
            return InComeType;
        }

        public void setInComeType(String InComeType) {
            this.InComeType = InComeType;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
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

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getOrderTitle() {
            return OrderTitle;
        }

        public void setOrderTitle(String OrderTitle) {
            this.OrderTitle = OrderTitle;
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

        public int getIndex() {
            return index;
        }

        /**
         * No range check: any int, negative values included, is stored as given.
         */
        public void setIndex(int pIndex) {
            index = pIndex;
        }
    }
}
