/*
 * Holds one store record deserialized by fastjson. Each @JSONField maps a capitalized JSON key to
 * the field of the same name, and every getter and setter reads or writes that field directly with
 * no checks. A key missing from the JSON leaves its field at the Java default: null for strings
 * and lists, 0 for ints.
 */
package com.meltazo.lblcus.module.store.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The type argument passed to BaseBean is this class itself, so BaseBean's generic members work
 * with StoreInfo.
 */
public class StoreInfo extends BaseBean<StoreInfo> {

    @JSONField(name = "Address")
    private String Address;
    @JSONField(name = "BusinessBg")
    private String BusinessBg;
    @JSONField(name = "CompanyID")
    private String CompanyID;
    @JSONField(name = "Desc")
    private String Desc;
    @JSONField(name = "Distance")
    private int Distance;
    @JSONField(name = "FocusCount")
    private int FocusCount;
    /**
     * This flag and the other int fields stay 0 when the response omits them, so 0 cannot be told
     * apart from a missing key.
     */
    @JSONField(name = "IsFocus")
    private int IsFocus;
    @JSONField(name = "IsVip")
    private int IsVip;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before doing any
     * distance or map arithmetic, and must handle null.
     */
    @JSONField(name = "LbsLat")
    private String LbsLat;
    @JSONField(name = "LbsLong")
    private String LbsLong;
    @JSONField(name = "Logo")
    private String Logo;
    @JSONField(name = "Name")
    private String Name;
    @JSONField(name = "OpenID")
    private String OpenID;
    @JSONField(name = "ProductCount")
    private int ProductCount;
    @JSONField(name = "SaleCount")
    private int SaleCount;
    @JSONField(name = "SaleRole")
    private String SaleRole;
    @JSONField(name = "Tel")
    private String Tel;
    /**
     * The element type is left open, so code reading this list must check or cast each element
     * itself.
     */
    @JSONField(name = "ProLL")
    private List<?> ProLL;
    /**
     * This list, ZiZhiLL and FullCutL are null, not empty, when their keys are absent, so callers
     * should null-check before iterating.
     */
    @JSONField(name = "ShopLL")
    private List<String> ShopLL;
    @JSONField(name = "ZiZhiLL")
    private List<String> ZiZhiLL;
    @JSONField(name = "IsMy")
    private int IsMy;
    @JSONField(name = "Park")
    private int Park;
    @JSONField(name = "Type")
    private int Type;
    @JSONField(name = "Wifi")
    private int Wifi;
    @JSONField(name = "FullCutL")
    private List<String> FullCutL;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBusinessBg() {
        return BusinessBg;
    }

    public void setBusinessBg(String BusinessBg) {
        this.BusinessBg = BusinessBg;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int Distance) {
        this.Distance = Distance;
    }

    public int getFocusCount() {
        return FocusCount;
    }

    public void setFocusCount(int FocusCount) {
        this.FocusCount = FocusCount;
    }

    public int getIsFocus() {
        return IsFocus;
    }

    public void setIsFocus(int IsFocus) {
        this.IsFocus = IsFocus;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int IsVip) {
        this.IsVip = IsVip;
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

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public String getSaleRole() {
        return SaleRole;
    }

    public void setSaleRole(String SaleRole) {
        this.SaleRole = SaleRole;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it also changes
     * this bean.
     */
    public List<?> getProLL() {
        return ProLL;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear
     * here.
     */
    public void setProLL(List<?> ProLL) {
        this.ProLL = ProLL;
    }

    public List<String> getShopLL() {
        return ShopLL;
    }

    public void setShopLL(List<String> ShopLL) {
        this.ShopLL = ShopLL;
    }

    public List<String> getZiZhiLL() {
        return ZiZhiLL;
    }

    public void setZiZhiLL(List<String> ZiZhiLL) {
        this.ZiZhiLL = ZiZhiLL;
    }

    public int getIsMy() {
        return IsMy;
    }

    public void setIsMy(int IsMy) {
        this.IsMy = IsMy;
    }


    public int getPark() {
        return Park;
    }

    /**
     * The parameter is lowercase and the field capitalized, so the bare assignment writes the
     * field without needing this.
     */
    public void setPark(int park) {
        Park = park;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getWifi() {
        return Wifi;
    }

    public void setWifi(int wifi) {
        Wifi = wifi;
    }


    public List<String> getFullCutL() {
        return FullCutL;
    }

    /**
     * Same as the other list setters: the reference is stored as given, and null is accepted.
     */
    public void setFullCutL(List<String> fullCutL) {
        FullCutL = fullCutL;
    }
}
