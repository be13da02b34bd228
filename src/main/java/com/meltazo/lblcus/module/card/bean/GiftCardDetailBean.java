/*
 * Holds one coupon-detail record that fastjson decodes through the JSONField keys.
 * GiftCardDetailModel.giftCardDetail requests it through the getCouponInfo server method. The
 * class has no logic: every getter returns its field as stored and every setter overwrites it.
 * PickUpBean declares the same twenty-one keys with the same types, so a key added or retyped here
 * is not reflected there.
 */
package com.meltazo.lblcus.module.card.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Passing the class itself as the BaseBean type argument marks a single object, unlike
 * PickUpBean's List argument.
 */
public class GiftCardDetailBean extends BaseBean<GiftCardDetailBean> {
    @JSONField(name = "Address")
    private String Address;
    /**
     * The key string is matched exactly against the server's JSON, so it must keep the server's
     * spelling even if the field is renamed.
     */
    @JSONField(name = "BananerPic")
    private String BananerPic;
    @JSONField(name = "BgColor")
    private String BgColor;
    @JSONField(name = "BusinessLogo")
    private String BusinessLogo;
    @JSONField(name = "BusinessName")
    private String BusinessName;
    @JSONField(name = "BusinessTel")
    private String BusinessTel;
    /**
     * CardID and CompanyID are ints and read as 0 when the key is absent, which cannot be told
     * apart from a real id of 0.
     */
    @JSONField(name = "CardID")
    private int CardID;
    @JSONField(name = "CompanyID")
    private int CompanyID;
    @JSONField(name = "CouponType")
    private int CouponType;
    /**
     * Discount, MinMoney, Quantity and Quota are ints, so a fractional JSON number would not keep
     * its fraction in these fields.
     */
    @JSONField(name = "Discount")
    private int Discount;
    /**
     * EndTime is kept as the raw string; no date parsing or time-zone handling happens in this
     * class.
     */
    @JSONField(name = "EndTime")
    private String EndTime;
    /**
     * LbsLat and LbsLong are strings and need parsing before use as coordinates. Absent keys leave
     * them null.
     */
    @JSONField(name = "LbsLat")
    private String LbsLat;
    @JSONField(name = "LbsLong")
    private String LbsLong;
    @JSONField(name = "MinMoney")
    private int MinMoney;
    @JSONField(name = "PassCode")
    private String PassCode;
    @JSONField(name = "PassContent")
    private String PassContent;
    @JSONField(name = "PassName")
    private String PassName;
    /**
     * PassState is a free string, not an enum, so checks against it must use string equality, and
     * an unexpected value passes through unchanged.
     */
    @JSONField(name = "PassState")
    private String PassState;
    @JSONField(name = "Quantity")
    private int Quantity;
    @JSONField(name = "Quota")
    private int Quota;
    /**
     * Type is an int with no constants defined here, and it reads as 0 when missing.
     */
    @JSONField(name = "Type")
    private int Type;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBananerPic() {
        return BananerPic;
    }

    public void setBananerPic(String bananerPic) {
        BananerPic = bananerPic;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String bgColor) {
        BgColor = bgColor;
    }

    public String getBusinessLogo() {
        return BusinessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        BusinessLogo = businessLogo;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getBusinessTel() {
        return BusinessTel;
    }

    public void setBusinessTel(String businessTel) {
        BusinessTel = businessTel;
    }

    public int getCardID() {
        return CardID;
    }

    public void setCardID(int cardID) {
        CardID = cardID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLbsLat() {
        return LbsLat;
    }

    public void setLbsLat(String lbsLat) {
        LbsLat = lbsLat;
    }

    public String getLbsLong() {
        return LbsLong;
    }

    public void setLbsLong(String lbsLong) {
        LbsLong = lbsLong;
    }

    public int getMinMoney() {
        return MinMoney;
    }

    public void setMinMoney(int minMoney) {
        MinMoney = minMoney;
    }

    public String getPassCode() {
        return PassCode;
    }

    public void setPassCode(String passCode) {
        PassCode = passCode;
    }

    public String getPassContent() {
        return PassContent;
    }

    public void setPassContent(String passContent) {
        PassContent = passContent;
    }

    public String getPassName() {
        return PassName;
    }

    public void setPassName(String passName) {
        PassName = passName;
    }

    public String getPassState() {
        return PassState;
    }

    public void setPassState(String passState) {
        PassState = passState;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getQuota() {
        return Quota;
    }

    public void setQuota(int quota) {
        Quota = quota;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
