/*
 * Holds one card's detail record as decoded by fastjson. Each field is bound to a JSON key by its
 * JSONField annotation, so the key string decides what is read, not the Java field name.
 * CardModel.getMemberCardInfo requests this record and parses the response data into it. Every
 * accessor passes its field through unchanged except getUseDescrip, which substitutes a
 * placeholder. The class implements Serializable, so an instance can be written and read with Java
 * serialization.
 */
package com.meltazo.lblcus.module.card.bean;

import android.text.TextUtils;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The BaseBean type argument is the class itself, whereas CardList and PickUpBean pass a List of
 * their own type.
 */
public class CardDetails extends BaseBean<CardDetails> implements Serializable {
    /**
     * Keys missing from the JSON leave fields at Java defaults: 0 or 0.0 for numbers and null for
     * strings. Callers therefore cannot tell a missing value from a real zero.
     */
    @JSONField(name = "Balance")
    private double Balance;
    /**
     * DaiJieSuan and KeJieSuan are int here, while CardList binds the same keys to double fields,
     * so code copying values between the two classes must convert them.
     */
    @JSONField(name = "DaiJieSuan")
    private int DaiJieSuan;
    @JSONField(name = "Integral")
    private int Integral;
    @JSONField(name = "KeJieSuan")
    private int KeJieSuan;
    @JSONField(name = "SerialNumber")
    private String SerialNumber;
    @JSONField(name = "UserID")
    private int UserID;
    @JSONField(name = "BusinessID")
    private int BusinessID;
    @JSONField(name = "BusinessLogo")
    private String BusinessLogo;
    @JSONField(name = "BusinessName")
    private String BusinessName;
    @JSONField(name = "BusinessOpenID")
    private String BusinessOpenID;
    @JSONField(name = "Color")
    private String Color;
    /**
     * The raw value is stored as received. The placeholder is applied only in the getter, so
     * reading the field directly or serialising the object still yields null or empty.
     */
    @JSONField(name = "UseDescrip")
    private String UseDescrip;
    @JSONField(name = "BgPic")
    private String BgPic;
    @JSONField(name = "Address")
    private String Address;
    @JSONField(name = "BusinessTel")
    private String BusinessTel;
    @JSONField(name = "CouponCount")
    private int CouponCount;
    /**
     * Lat and Lng arrive as strings, so callers must parse them. Double.parseDouble, for example,
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    @JSONField(name = "Lat")
    private String Lat;
    @JSONField(name = "Lng")
    private String Lng;
    @JSONField(name = "No")
    private String No;
    @JSONField(name = "TicketCount")
    private int TicketCount;
    @JSONField(name = "Type")
    private int Type;

    /**
     * Keeping this value fixed lets serialized instances be read back after compatible edits to
     * the class. Changing it makes older serialized data fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        // The parameter shadows the field, so the this. qualifier is what makes the assignment
        // reach the field. Without it, the parameter would be assigned to itself.
        this.Balance = Balance;
    }

    public int getDaiJieSuan() {
        return DaiJieSuan;
    }

    public void setDaiJieSuan(int DaiJieSuan) {
        this.DaiJieSuan = DaiJieSuan;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public int getKeJieSuan() {
        return KeJieSuan;
    }

    public void setKeJieSuan(int KeJieSuan) {
        this.KeJieSuan = KeJieSuan;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(int BusinessID) {
        this.BusinessID = BusinessID;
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

    public String getBusinessOpenID() {
        return BusinessOpenID;
    }

    public void setBusinessOpenID(String BusinessOpenID) {
        this.BusinessOpenID = BusinessOpenID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getUseDescrip() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields the fixed
        // placeholder. Any other value, including a lone space " ", is returned unchanged.
        return TextUtils.isEmpty(UseDescrip) ? "暂无" : UseDescrip;
    }

    public void setUseDescrip(String UseDescrip) {
        this.UseDescrip = UseDescrip;
    }

    public String getBgPic() {
        return BgPic;
    }

    public void setBgPic(String bgPic) {
        BgPic = bgPic;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBusinessTel() {
        return BusinessTel;
    }

    public void setBusinessTel(String businessTel) {
        BusinessTel = businessTel;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int couponCount) {
        CouponCount = couponCount;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
