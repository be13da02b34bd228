/*
 * Describes one member-card entry, bound to JSON keys through fastjson JSONField annotations and
 * requested by CardModel.getMyCardList. Its BaseBean type argument is List<CardList>, unlike
 * CardDetails, which uses its own type. Besides the server fields it keeps a local isChecked flag
 * that the app can toggle per entry. The accessors pass values straight through and apply no
 * defaults.
 */
package com.meltazo.lblcus.module.card.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CardList extends BaseBean<List<CardList>> {

    @JSONField(name = "Balance")
    private double Balance;
    /**
     * DaiJieSuan and KeJieSuan are double here, but the same keys are int in CardDetails.
     */
    @JSONField(name = "DaiJieSuan")
    private double DaiJieSuan;
    @JSONField(name = "Integral")
    private int Integral;
    @JSONField(name = "KeJieSuan")
    private double KeJieSuan;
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
     * Unlike CardDetails, getUseDescrip here applies no placeholder, so callers must handle null
     * and empty values themselves.
     */
    @JSONField(name = "UseDescrip")
    private String UseDescrip;
    @JSONField(name = "TicketCount")
    private int TicketCount;
    @JSONField(name = "BgPic")
    private String BgPic;

    /**
     * Carries no JSONField annotation and starts false on each new instance. It changes through
     * setChecked, which makes it client-side selection state rather than a server key.
     */
    private boolean isChecked;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getDaiJieSuan() {
        return DaiJieSuan;
    }

    public void setDaiJieSuan(double DaiJieSuan) {
        this.DaiJieSuan = DaiJieSuan;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public double getKeJieSuan() {
        return KeJieSuan;
    }

    public void setKeJieSuan(double KeJieSuan) {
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
        return UseDescrip;
    }

    public void setUseDescrip(String UseDescrip) {
        this.UseDescrip = UseDescrip;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * With isChecked() and setChecked, JavaBeans-style tooling such as fastjson derives a property
     * named checked, not isChecked.
     */
    public void setChecked(boolean pChecked) {
        isChecked = pChecked;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public String getBgPic() {
        return BgPic;
    }

    public void setBgPic(String bgPic) {
        BgPic = bgPic;
    }
}
