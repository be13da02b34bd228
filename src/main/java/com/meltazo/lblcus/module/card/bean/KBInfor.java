/*
 * Holds the result of the getReflectData request made by CardModel.getCardInfo, decoded by
 * fastjson through the JSONField keys. Most monetary figures are kept as strings exactly as sent.
 * TotalInMoney and TotalRefundMoney are doubles, so arithmetic mixing the two kinds needs explicit
 * parsing.
 */
package com.meltazo.lblcus.module.card.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class KBInfor extends BaseBean<KBInfor> {
    @JSONField(name = "ReflectDate")
    private String ReflectDate;
    /**
     * ReflectMoney, ReflectMoney01 and ReflectMoney2 are three distinct keys. The class keeps them
     * apart and does no formatting or parsing of any of them.
     */
    @JSONField(name = "ReflectMoney")
    private String ReflectMoney;
    @JSONField(name = "ReflectMoney01")
    private String ReflectMoney01;
    @JSONField(name = "ReflectMoney2")
    private String ReflectMoney2;
    /**
     * These two doubles read as 0.0 when their keys are missing, whereas the string fields read as
     * null.
     */
    @JSONField(name = "TotalInMoney")
    private double TotalInMoney;
    @JSONField(name = "TotalRefundMoney")
    private double TotalRefundMoney;
    /**
     * UnsettledMoney, UseMoney and MonthMoney stay strings. Parsing them, for example with
     * Double.parseDouble, throws on null or non-numeric text.
     */
    @JSONField(name = "UnsettledMoney")
    private String UnsettledMoney;
    @JSONField(name = "UseMoney")
    private String UseMoney;
    @JSONField(name = "MonthMoney")
    private String MonthMoney;

    /**
     * Returns the raw date string; no parsing or validation happens here.
     */
    public String getReflectDate() {
        return ReflectDate;
    }

    public void setReflectDate(String reflectDate) {
        ReflectDate = reflectDate;
    }

    public String getReflectMoney() {
        return ReflectMoney;
    }

    public void setReflectMoney(String reflectMoney) {
        ReflectMoney = reflectMoney;
    }

    public String getReflectMoney01() {
        return ReflectMoney01;
    }

    public void setReflectMoney01(String reflectMoney01) {
        ReflectMoney01 = reflectMoney01;
    }

    public String getReflectMoney2() {
        return ReflectMoney2;
    }

    public void setReflectMoney2(String reflectMoney2) {
        ReflectMoney2 = reflectMoney2;
    }

    public double getTotalInMoney() {
        return TotalInMoney;
    }

    public void setTotalInMoney(double totalInMoney) {
        TotalInMoney = totalInMoney;
    }

    public double getTotalRefundMoney() {
        return TotalRefundMoney;
    }

    public void setTotalRefundMoney(double totalRefundMoney) {
        TotalRefundMoney = totalRefundMoney;
    }

    public String getUnsettledMoney() {
        return UnsettledMoney;
    }

    public void setUnsettledMoney(String unsettledMoney) {
        UnsettledMoney = unsettledMoney;
    }

    public String getUseMoney() {
        return UseMoney;
    }

    public void setUseMoney(String useMoney) {
        UseMoney = useMoney;
    }

    public String getMonthMoney() {
        return MonthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        MonthMoney = monthMoney;
    }
}
