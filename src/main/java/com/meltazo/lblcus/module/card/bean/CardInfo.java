/*
 * Carries three figures decoded by fastjson under the keys Count, Integral and Money, each exposed
 * through a plain getter and setter.
 */
package com.meltazo.lblcus.module.card.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class CardInfo extends BaseBean<CardInfo> {
    @JSONField(name = "Count")
    private int Count;
    @JSONField(name = "Integral")
    private int Integral;
    /**
     * Money is the only floating-point field here, and it reads as 0.0 when its key is absent.
     */
    @JSONField(name = "Money")
    private double Money;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }
}
