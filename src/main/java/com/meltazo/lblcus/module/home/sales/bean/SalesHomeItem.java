/*
 * Maps the product list that the home list and the name search both load. Its BaseBean type
 * parameter is a list of the nested Stub, and each Stub is one product row. SalesModel parses it
 * through a TypeReference in getSalesList and doSearch. Prices and commission arrive as strings,
 * while flags, ids and counts arrive as ints.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 首页页面
 */
public class SalesHomeItem  extends BaseBean<List<SalesHomeItem.Stub>>{
    public static class Stub{

        /**
         * IsNew and IsMy are ints rather than booleans, and a row without the key leaves 0.
         */
        @JSONField(name = "IsNew")
        private int IsNew;
        /**
         * OldPrice and ProPrice keep the server's text, so no number parsing or rounding happens
         * here. Code that computes with them must parse them first.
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
         * ProductID is an int; a row without it reads as 0.
         */
        @JSONField(name = "ProductID")
        private int ProductID;
        @JSONField(name = "Area")
        private String Area;
        @JSONField(name = "IsMy")
        private int IsMy;
        @JSONField(name = "OpenID")
        private String OpenID;
        @JSONField(name = "Partners")
        private int Partners;
        /**
         * ProductStock and SaleCount default to 0 when the key is missing, which looks the same as
         * a real zero.
         */
        @JSONField(name = "ProductStock")
        private int ProductStock;
        @JSONField(name = "SaleCount")
        private int SaleCount;
        /**
         * TotalCommission is text, like the prices.
         */
        @JSONField(name = "TotalCommission")
        private String TotalCommission;
        /**
         * Type is an integer code passed through unchanged.
         */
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
}
