/*
 * Holds one user's profile both as the JSON of the login response and as a row of the local
 * UserInfo table. fastjson maps the capitalised keys named in each @JSONField, and ORMLite maps
 * the columns named in each @DatabaseField, with myOpenID as the primary key. Password and
 * ActivityID have only @JSONField, so they are read from JSON but never written to the table. The
 * int flags keep Java's default 0 when their key is missing from the JSON.
 * LoginModel.saveLoginInfo writes this object and its address list after clearing the old rows.
 */
package com.meltazo.lblcus.module.login.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.meltazo.lblcus.common.db.SerializableCollectionsType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The table name is fixed as UserInfo by this annotation, so renaming the class does not rename
 * the table.
 */
@DatabaseTable(tableName = "UserInfo")
public class UserInfo extends BaseBean<UserInfo> {

    /**
     * 年龄
     */
    @DatabaseField(columnName = "age")
    @JSONField(name = "Age")
    private String age;

    /**
     * 老板经纪人姓名
     */
    @DatabaseField(columnName = "agentName")
    @JSONField(name = "AgentName")
    private String agentName;

    /**
     * 老板经纪人电话
     */
    @DatabaseField(columnName = "agentTel")
    @JSONField(name = "AgentTel")
    private String agentTel;

    /**
     * 支付宝号
     */
    @DatabaseField(columnName = "alipayNo")
    @JSONField(name = "AlipayNo")
    private String alipayNo;

    /**
     * 银行卡号
     */
    @DatabaseField(columnName = "bankCard")
    @JSONField(name = "BankCard")
    private String bankCard;

    /**
     * 银行名称
     */
    @DatabaseField(columnName = "bankName")
    @JSONField(name = "BankName")
    private String bankName;

    /**
     * 银行持卡人姓名
     */
    @DatabaseField(columnName = "cardName")
    @JSONField(name = "CardName")
    private String cardName;

    /**
     * 用户头像
     */
    @DatabaseField(columnName = "headImg")
    @JSONField(name = "HeadImg")
    private String headImg;

    /**
     * 0表示没有开启支付宝转账，1表示开启支付宝转账
     */
    @DatabaseField(columnName = "isAlipay")
    @JSONField(name = "IsAlipay")
    private int isAlipay;

    /**
     * 0标识客户，1表示老板，2表示管理员(2不能用)
     */
    @DatabaseField(columnName = "isBoss")
    @JSONField(name = "IsBoss")
    private int isBoss;

    /**
     * 是否有权限，0：过期 1：有权限
     */
    @DatabaseField(columnName = "isUsedRight")
    @JSONField(name = "IsUsedRight")
    private int isUsedRight;

    /**
     * 0表示没有开启微信转账，1表示开启了微信转账
     */
    @DatabaseField(columnName = "isWeixin")
    @JSONField(name = "IsWeixin")
    private int isWeixin;

    /**
     * Read from the JSON key LaoBanNO and stored as a String in the column laoBanNO.
     */
    @DatabaseField(columnName = "laoBanNO")
    @JSONField(name = "LaoBanNO")
    private String laoBanNO;

    /**
     * 微信登录帐号
     */
    @DatabaseField(columnName = "myOpenID", id = true) 
    @JSONField(name = "MyOpenID")
    private String myOpenID;
    /**
     * 密码
     */
    @JSONField(name = "Password")
    private String Password;
    
    /**
     * 昵称
     */
    @DatabaseField(columnName = "name")
    @JSONField(name = "Name")
    private String name;

    /**
     * Read from the JSON key QrCodeUrl into the column qrCodeUrl, separate from tuiGuanQrCode.
     */
    @DatabaseField(columnName = "qrCodeUrl")
    @JSONField(name = "QrCodeUrl")
    private String qrCodeUrl;

    /**
     * 注册码
     */
    @DatabaseField(columnName = "rquestCode")
    @JSONField(name = "RquestCode")
    private String rquestCode;

    /**
     * 性别，1表示男，2表示女
     */
    @DatabaseField(columnName = "sex")
    @JSONField(name = "Sex")
    private String sex;

    /**
     * A count held as a String, so callers must parse it before doing arithmetic on it.
     */
    @DatabaseField(columnName = "totalNextCount")
    @JSONField(name = "TotalNextCount")
    private String totalNextCount;

    /**
     * 推广二维码
     */
    @DatabaseField(columnName = "tuiGuanQrCode")
    @JSONField(name = "TuiGuanQrCode")
    private String tuiGuanQrCode;

    /**
     * 微信号
     */
    @DatabaseField(columnName = "weixinNo")
    @JSONField(name = "WeixinNo")
    private String weixinNo;

    /**
     * 微信昵称
     */
    @DatabaseField(columnName = "wxNickName")
    @JSONField(name = "WxNickName")
    private String wxNickName;


    /**
     * The whole collection is stored in one column through SerializableCollectionsType, and
     * LoginModel.saveLoginInfo also writes each element as its own row in the Address table. It
     * starts as an empty list, but setAddresslist can replace it with null, so readers check for
     * null.
     */
    @DatabaseField(columnName = "addresslist", persisterClass = SerializableCollectionsType.class)
    @JSONField(name = "addresslist")
    private Collection<Address> addresslist = new ArrayList<Address>();

    /**
     * 是否第一登录 0 不是 1 是
     */
    @DatabaseField(columnName = "isFirstLogin")
    @JSONField(name = "IsFirstLogin")
    private int IsFirstLogin;

    @JSONField(name = "ActivityID")   
    private int ActivityID;
    
    /**
     * The accessors pass values through unchanged and do not check the flag ranges described in
     * the field comments.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentTel() {
        return agentTel;
    }

    public void setAgentTel(String agentTel) {
        this.agentTel = agentTel;
    }

    public String getAlipayNo() {
        return alipayNo;
    }

    public void setAlipayNo(String alipayNo) {
        this.alipayNo = alipayNo;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAlipay() {
        return isAlipay;
    }

    public void setIsAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    public int getIsBoss() {
        return isBoss;
    }

    public void setIsBoss(int isBoss) {
        this.isBoss = isBoss;
    }

    public int getIsUsedRight() {
        return isUsedRight;
    }

    public void setIsUsedRight(int isUsedRight) {
        this.isUsedRight = isUsedRight;
    }

    public int getIsWeixin() {
        return isWeixin;
    }

    public void setIsWeixin(int isWeixin) {
        this.isWeixin = isWeixin;
    }

    public String getMyOpenID() {
        return myOpenID;
    }

    /**
     * This value is the table id, so changing it makes createOrUpdate target a different row.
     */
    public void setMyOpenID(String myOpenID) {
        this.myOpenID = myOpenID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getRquestCode() {
        return rquestCode;
    }

    public void setRquestCode(String rquestCode) {
        this.rquestCode = rquestCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTotalNextCount() {
        return totalNextCount;
    }

    public void setTotalNextCount(String totalNextCount) {
        this.totalNextCount = totalNextCount;
    }

    public String getTuiGuanQrCode() {
        return tuiGuanQrCode;
    }

    public void setTuiGuanQrCode(String tuiGuanQrCode) {
        this.tuiGuanQrCode = tuiGuanQrCode;
    }

    public String getWeixinNo() {
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public Collection<Address> getAddresslist() {
        return addresslist;
    }

    /**
     * Accepts null, and LoginModel.saveLoginInfo treats null and an empty list alike.
     */
    public void setAddresslist(Collection<Address> addresslist) {
        this.addresslist = addresslist;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * The field name starts with a capital I; it is read from the JSON key IsFirstLogin and stored
     * in the column isFirstLogin.
     */
    public int getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        IsFirstLogin = isFirstLogin;
    }

    public String getLaoBanNO() {
        return laoBanNO;
    }

    public void setLaoBanNO(String laoBanNO) {
        this.laoBanNO = laoBanNO;
    }

    /**
     * Filled only from JSON, so a UserInfo loaded from the table returns null here because the
     * field has no column.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getActivityID() {
        return ActivityID;
    }

    public void setActivityID(int activityID) {
        ActivityID = activityID;
    }

   
}
