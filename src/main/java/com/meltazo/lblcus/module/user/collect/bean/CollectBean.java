/*
 * Maps one collected-product record from JSON with fastjson, and @JSONField binds each field to
 * its exact capitalised key. Because the class extends BaseBean<List<CollectBean>>, the same type
 * also acts as the response wrapper, whose data CollectAdapter.fill reads to get a page of items.
 * For each item, CollectAdapter reads PicUrl, Area, ProTitle, OldPrice, ProPrice and ProductID.
 */
package com.meltazo.lblcus.module.user.collect.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CollectBean extends BaseBean<List<CollectBean>>{

    @JSONField(name = "IsNew")
    private int IsNew;
    /**
     * Both prices are strings. The adapter shows them as received after a ¥ sign and does no
     * number formatting.
     */
    @JSONField(name = "OldPrice")
    private String OldPrice;
    @JSONField(name = "PicUrl")
    private String PicUrl;
    @JSONField(name = "ProPrice")
    private String ProPrice;
    @JSONField(name = "ProTitle")
    private String ProTitle;
    /**
     * A numeric ID. The adapter turns it into a string both for deleteMyCollect and for the "pid"
     * extra.
     */
    @JSONField(name = "ProductID")
    private int ProductID;
    /**
     * Shown in the row's address text view.
     */
    @JSONField(name = "Area")
    private String Area;
    @JSONField(name = "IsMy")
    private int IsMy;
    @JSONField(name = "OpenID")
    private String OpenID;
    @JSONField(name = "Partners")
    private int Partners;
    @JSONField(name = "ProductStock")
    private int ProductStock;
    @JSONField(name = "SaleCount")
    private int SaleCount;
    /**
     * Kept as a string, like the prices.
     */
    @JSONField(name = "TotalCommission")
    private String TotalCommission;
    @JSONField(name = "Type")
    private int Type;

    public int getIsNew() {
        return IsNew;
    }

    public void setIsNew(int IsNew) {
        this.IsNew = IsNew;
    }

    public String getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(String OldPrice) {
        this.OldPrice = OldPrice;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getProPrice() {
        return ProPrice;
    }

    public void setProPrice(String ProPrice) {
        this.ProPrice = ProPrice;
    }

    public String getProTitle() {
        return ProTitle;
    }

    public void setProTitle(String ProTitle) {
        this.ProTitle = ProTitle;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public int getIsMy() {
        return IsMy;
    }

    public void setIsMy(int IsMy) {
        this.IsMy = IsMy;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    public int getPartners() {
        return Partners;
    }

    public void setPartners(int Partners) {
        this.Partners = Partners;
    }

    public int getProductStock() {
        return ProductStock;
    }

    public void setProductStock(int ProductStock) {
        this.ProductStock = ProductStock;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public String getTotalCommission() {
        return TotalCommission;
    }

    public void setTotalCommission(String TotalCommission) {
        this.TotalCommission = TotalCommission;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
