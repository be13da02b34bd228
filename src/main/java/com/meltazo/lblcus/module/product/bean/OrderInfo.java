/*
 * Binds an order response from fastjson. The order ID and the order money both arrive and stay as
 * Strings, so any arithmetic on the amount needs parsing first.
 */
package com.meltazo.lblcus.module.product.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class OrderInfo extends BaseBean<OrderInfo> {

    @JSONField(name = "OrderID")
    private String OrderID;
    @JSONField(name = "OrderMoney")
    private String OrderMoney;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(String OrderMoney) {
        this.OrderMoney = OrderMoney;
    }
}
