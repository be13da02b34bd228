/*
 * Carries thirteen int values read from one JSON object, such as Money, TotalInMoney, IsVip and
 * the various Count fields. Each @JSONField maps an exact JSON key to its field, so the annotation
 * string, not the Java field name, decides which key is read. The getters and setters only copy
 * values in and out, with no checks or conversions.
 */
package com.meltazo.lblcus.module.home.my.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class MyInfor extends BaseBean<MyInfor> {
    /**
     * A key missing from the response leaves its field at Java's default of 0, so a 0 here cannot
     * be told apart from an absent key.
     */
    @JSONField(name = "ProductCardCount")
    private int ProductCardCount;
    @JSONField(name = "DaiFaHuoCount")
    private int DaiFaHuoCount;
    @JSONField(name = "DaiPingJiaCount")
    private int DaiPingJiaCount;
    @JSONField(name = "DaiShouHuoCount")
    private int DaiShouHuoCount;
    /**
     * Kept as an int, not a boolean, so callers compare the number themselves.
     */
    @JSONField(name = "IsVip")
    private int IsVip;
    /**
     * Money values are stored as int, so this class keeps no fractional part; whatever unit the
     * server sends passes through unchanged.
     */
    @JSONField(name = "Money")
    private int Money;
    @JSONField(name = "TotalInMoney")
    private int TotalInMoney;
    @JSONField(name = "TotalInOutMoney")
    private int TotalInOutMoney;
    @JSONField(name = "TotalRefundMoney")
    private int TotalRefundMoney;
    @JSONField(name = "WeiQuanCount")
    private int WeiQuanCount;
    @JSONField(name = "WeiZhiFuCount")
    private int WeiZhiFuCount;
    /**
     * The annotation string must match the JSON key character for character, including case;
     * changing it leaves this field at 0.
     */
    @JSONField(name = "YestodayMoney")
    private int YestodayMoney;
    /**
     * This is the only field whose Java name differs in case from its key. Renaming the field is
     * harmless, but editing the annotation string changes which key is read.
     */
    @JSONField(name = "NewsCount")
    private int newsCount;

    public int getProductCardCount() {
        return ProductCardCount;
    }

    public void setProductCardCount(int productCardCount) {
        ProductCardCount = productCardCount;
    }

    public int getDaiFaHuoCount() {
        return DaiFaHuoCount;
    }

    public void setDaiFaHuoCount(int daiFaHuoCount) {
        DaiFaHuoCount = daiFaHuoCount;
    }

    public int getDaiPingJiaCount() {
        return DaiPingJiaCount;
    }

    public void setDaiPingJiaCount(int daiPingJiaCount) {
        DaiPingJiaCount = daiPingJiaCount;
    }

    public int getDaiShouHuoCount() {
        return DaiShouHuoCount;
    }

    public void setDaiShouHuoCount(int daiShouHuoCount) {
        DaiShouHuoCount = daiShouHuoCount;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int isVip) {
        IsVip = isVip;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getTotalInMoney() {
        return TotalInMoney;
    }

    public void setTotalInMoney(int totalInMoney) {
        TotalInMoney = totalInMoney;
    }

    public int getTotalInOutMoney() {
        return TotalInOutMoney;
    }

    public void setTotalInOutMoney(int totalInOutMoney) {
        TotalInOutMoney = totalInOutMoney;
    }

    public int getTotalRefundMoney() {
        return TotalRefundMoney;
    }

    public void setTotalRefundMoney(int totalRefundMoney) {
        TotalRefundMoney = totalRefundMoney;
    }

    public int getWeiQuanCount() {
        return WeiQuanCount;
    }

    public void setWeiQuanCount(int weiQuanCount) {
        WeiQuanCount = weiQuanCount;
    }

    public int getWeiZhiFuCount() {
        return WeiZhiFuCount;
    }

    public void setWeiZhiFuCount(int weiZhiFuCount) {
        WeiZhiFuCount = weiZhiFuCount;
    }

    public int getYestodayMoney() {
        return YestodayMoney;
    }

    public void setYestodayMoney(int yestodayMoney) {
        YestodayMoney = yestodayMoney;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }
}
