/*
 * Binds a fastjson response that holds a business ID and a list of CouponLBean entries, each with
 * its own business ID, an ID, a numeric Money value and a name. The class extends BaseBean typed
 * with a list of ConpounList, so one parsed response can carry several such groups. The list in
 * ChoiceCoupon holds this nested CouponLBean type.
 */
package com.meltazo.lblcus.module.product.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConpounList extends BaseBean<List<ConpounList>> {

    @JSONField(name = "BusinessID")
    private int BusinessID;

    @JSONField(name = " CouponL")
    private List<CouponLBean> CouponL;

    public List<CouponLBean> getCouponL() {
        return CouponL;
    }

    public void setCouponL(List<CouponLBean> couponL) {
        CouponL = couponL;
    }

    public int getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(int businessID) {
        BusinessID = businessID;
    }

    public static class CouponLBean {

        @JSONField(name = "BusinessID")
        private int BusinessID;
        @JSONField(name = "ID")
        private int ID;
        /**
         * Money is a double, so an absent key leaves 0.0, and callers that need text must format
         * it themselves.
         */
        @JSONField(name = "Money")
        private double Money;
        @JSONField(name = "Name")
        private String Name;

        public int getBusinessID() {
            return BusinessID;
        }

        public void setBusinessID(int businessID) {
            BusinessID = businessID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
