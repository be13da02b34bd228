/*
 * Holds a coupon record with the same twenty-one JSON keys and field types as GiftCardDetailBean,
 * decoded by fastjson through JSONField annotations. Its BaseBean type argument is
 * List<PickUpBean>, whereas GiftCardDetailBean uses its own type. The accessors pass values
 * straight through, and the setters qualify assignments with this. because their parameters shadow
 * the fields. Changes to the key set must be made in both classes to keep them alike.
 */
package com.meltazo.lblcus.module.card.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PickUpBean extends BaseBean<List<PickUpBean>>{
    @JSONField(name ="Address")
    private String Address;
    /**
     * The key string must match the server's JSON exactly, whatever the Java field is called.
     */
    @JSONField(name ="BananerPic")
    private String BananerPic;
    @JSONField(name ="BgColor")
    private String BgColor;
    @JSONField(name ="BusinessLogo")
    private String BusinessLogo;
    @JSONField(name ="BusinessName")
    private String BusinessName;
    @JSONField(name ="BusinessTel")
    private String BusinessTel;
    /**
     * CardID and CompanyID read as 0 when the key is absent, which is indistinguishable from a
     * real zero id.
     */
    @JSONField(name ="CardID")
    private int CardID;
    @JSONField(name ="CompanyID")
    private int CompanyID;
    @JSONField(name ="CouponType")
    private int CouponType;
    /**
     * Discount, MinMoney, Quantity and Quota are ints, so any fractional part in the JSON is not
     * kept.
     */
    @JSONField(name ="Discount")
    private int Discount;
    /**
     * EndTime is stored as the raw string without date parsing.
     */
    @JSONField(name ="EndTime")
    private String EndTime;
    /**
     * Coordinates arrive as strings and need parsing; an absent key leaves them null.
     */
    @JSONField(name ="LbsLat")
    private String LbsLat;
    @JSONField(name ="LbsLong")
    private String LbsLong;
    @JSONField(name ="MinMoney")
    private int MinMoney;
    @JSONField(name ="PassCode")
    private String PassCode;
    @JSONField(name ="PassContent")
    private String PassContent;
    @JSONField(name ="PassName")
    private String PassName;
    /**
     * PassState is compared as text because no enum or constant set is defined for it.
     */
    @JSONField(name ="PassState")
    private String PassState;
    @JSONField(name ="Quantity")
    private int Quantity;
    @JSONField(name ="Quota")
    private int Quota;
    /**
     * Type reads as 0 when its key is missing.
     */
    @JSONField(name ="Type")
    private int Type;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        // The parameter shares the field's name, so the this. qualifier is what stores the value.
        // Without it, the parameter would just be reassigned to itself.
        this.Address = Address;
    }

    public String getBananerPic() {
        return BananerPic;
    }

    public void setBananerPic(String BananerPic) {
        this.BananerPic = BananerPic;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String BgColor) {
        this.BgColor = BgColor;
    }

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

    public String getBusinessTel() {
        return BusinessTel;
    }

    public void setBusinessTel(String BusinessTel) {
        this.BusinessTel = BusinessTel;
    }

    public int getCardID() {
        return CardID;
    }

    public void setCardID(int CardID) {
        this.CardID = CardID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int CouponType) {
        this.CouponType = CouponType;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getLbsLat() {
        return LbsLat;
    }

    public void setLbsLat(String LbsLat) {
        this.LbsLat = LbsLat;
    }

    public String getLbsLong() {
        return LbsLong;
    }

    public void setLbsLong(String LbsLong) {
        this.LbsLong = LbsLong;
    }

    public int getMinMoney() {
        return MinMoney;
    }

    public void setMinMoney(int MinMoney) {
        this.MinMoney = MinMoney;
    }

    public String getPassCode() {
        return PassCode;
    }

    public void setPassCode(String PassCode) {
        this.PassCode = PassCode;
    }

    public String getPassContent() {
        return PassContent;
    }

    public void setPassContent(String PassContent) {
        this.PassContent = PassContent;
    }

    public String getPassName() {
        return PassName;
    }

    public void setPassName(String PassName) {
        this.PassName = PassName;
    }

    public String getPassState() {
        return PassState;
    }

    public void setPassState(String PassState) {
        this.PassState = PassState;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public int getQuota() {
        return Quota;
    }

    public void setQuota(int Quota) {
        this.Quota = Quota;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
