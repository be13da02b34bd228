/*
 * Maps one collected-store record from JSON with fastjson, and @JSONField binds each field to its
 * exact capitalised JSON key. Because the class extends BaseBean<List<CollectStoreBean>>, the type
 * also acts as the response wrapper, whose data CollectStoreAdapter.fill reads for a page of rows.
 * For each row, the adapter reads Name, Logo and CompanyID. The other fields, including the four
 * lists, are kept through plain getters and setters.
 */
package com.meltazo.lblcus.module.user.collect.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CollectStoreBean extends BaseBean<List<CollectStoreBean>>{
    @JSONField(name = "Address")
    private String Address;
    @JSONField(name = "BusinessBg")
    private String BusinessBg;
    /**
     * A string here, unlike the int ProductID of collected products. The adapter passes it
     * unchanged to deleteMyCollectStore and, as a string, to StoreActivity.start.
     */
    @JSONField(name = "CompanyID")
    private String CompanyID;
    @JSONField(name = "Desc")
    private String Desc;
    /**
     * Held as an int, so the bean keeps no fractional part.
     */
    @JSONField(name = "Distance")
    private int Distance;
    @JSONField(name = "FocusCount")
    private int FocusCount;
    @JSONField(name = "IsFocus")
    private int IsFocus;
    @JSONField(name = "IsMy")
    private int IsMy;
    @JSONField(name = "IsVip")
    private int IsVip;
    /**
     * Latitude and longitude are stored as strings, so any numeric use needs parsing first.
     */
    @JSONField(name = "LbsLat")
    private String LbsLat;
    @JSONField(name = "LbsLong")
    private String LbsLong;
    /**
     * The adapter parses this string into a Uri for the row image.
     */
    @JSONField(name = "Logo")
    private String Logo;
    /**
     * Shown as the store name in the row.
     */
    @JSONField(name = "Name")
    private String Name;
    @JSONField(name = "OpenID")
    private String OpenID;
    @JSONField(name = "Park")
    private int Park;
    @JSONField(name = "ProductCount")
    private int ProductCount;
    @JSONField(name = "SaleCount")
    private int SaleCount;
    @JSONField(name = "SaleRole")
    private String SaleRole;
    @JSONField(name = "Tel")
    private String Tel;
    @JSONField(name = "Type")
    private int Type;
    @JSONField(name = "Wifi")
    private int Wifi;
    /**
     * The element type is left open, so code that reads items from this list, or from ProLL, has
     * to check or cast each one.
     */
    @JSONField(name = "FullCutL")
    private List<?> FullCutL;
    @JSONField(name = "ProLL")
    private List<?> ProLL;
    /**
     * These two lists are typed as strings, unlike the two wildcard lists above.
     */
    @JSONField(name = "ShopLL")
    private List<String> ShopLL;
    @JSONField(name = "ZiZhiLL")
    private List<String> ZiZhiLL;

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

    public int getIsMy() {
        return IsMy;
    }

    public void setIsMy(int IsMy) {
        this.IsMy = IsMy;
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

    public int getPark() {
        return Park;
    }

    public void setPark(int Park) {
        this.Park = Park;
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

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getWifi() {
        return Wifi;
    }

    public void setWifi(int Wifi) {
        this.Wifi = Wifi;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<?> getFullCutL() {
        return FullCutL;
    }

    public void setFullCutL(List<?> FullCutL) {
        this.FullCutL = FullCutL;
    }

    public List<?> getProLL() {
        return ProLL;
    }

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
}
