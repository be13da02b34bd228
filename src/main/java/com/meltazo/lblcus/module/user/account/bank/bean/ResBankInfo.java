/*
 * Holds a user's payout-account profile as one bean that fastjson can read from and write to JSON
 * and ORMLite can store as a row of the ResBankInfo table. Each field carries two names: the
 * JSONField name, mostly capitalised, and a lower-camel DatabaseField column name. The accessors
 * are plain reads and writes with no checks. In the WeChat payout flow only WeixinNo and
 * WxNickName are filled, by WeChatPayActivity, and WechatPayModel.saveWxPayAccount reads those two
 * back to copy them onto the logged-in user.
 */
package com.meltazo.lblcus.module.user.account.bank.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is given explicitly, so renaming the class does not move the stored rows.
 */
@DatabaseTable(tableName = "ResBankInfo")
public class ResBankInfo extends BaseBean<ResBankInfo> {
    /**
     * fastjson matches the key "Age" exactly, so changing the name attribute breaks parsing of
     * incoming data, while the Java field name can change freely; the value is kept as text and
     * never parsed to a number.
     */
    @JSONField(name = "Age")
    @DatabaseField(columnName = "age")
    private String age;

    /**
     * Unlike the other keys, this JSON name is lower case and equals the field name.
     */
    @JSONField(name = "addresslist")
    @DatabaseField(columnName = "addresslist")
    private String addresslist;

    @JSONField(name = "AgentName")
    @DatabaseField(columnName = "agentName")
    private String agentName;

    @JSONField(name = "AgentTel")
    @DatabaseField(columnName = "agentTel")
    private String agentTel;

    @JSONField(name = "AlipayNo")
    @DatabaseField(columnName = "alipayNo")
    private String alipayNo;

    @JSONField(name = "BankCard")
    @DatabaseField(columnName = "bankCard")
    private String bankCard;

    @JSONField(name = "BankName")
    @DatabaseField(columnName = "bankName")
    private String bankName;

    @JSONField(name = "CardName")
    @DatabaseField(columnName = "cardName")
    private String cardName;

    @JSONField(name = "HeadImg")
    @DatabaseField(columnName = "headImg")
    private String headImg;

    /**
     * The four Is* flags are primitive ints, so a key missing from the JSON leaves them at 0, and
     * an absent flag cannot be told apart from an explicit 0.
     */
    @JSONField(name = "IsAlipay")
    @DatabaseField(columnName = "isAlipay")
    private int isAlipay;

    @JSONField(name = "IsBoss")
    @DatabaseField(columnName = "isBoss")
    private int isBoss;

    @JSONField(name = "IsUsedRight")
    @DatabaseField(columnName = "isUsedRight")
    private int isUsedRight;

    @JSONField(name = "IsWeixin")
    @DatabaseField(columnName = "isWeixin")
    private int isWeixin;

    @JSONField(name = "LaoBanNO")
    @DatabaseField(columnName = "laoBanNO")
    private String laoBanNO;

    @JSONField(name = "MyOpenID")
    @DatabaseField(columnName = "myOpenID")
    private String myOpenID;

    @JSONField(name = "Name")
    @DatabaseField(columnName = "name")
    private String name;

    @JSONField(name = "QrCodeUrl")
    @DatabaseField(columnName = "qrCodeUrl")
    private String qrCodeUrl;

    /**
     * The key, the column and the accessors all use the name rquestCode as written, and the JSON
     * key must stay identical to the one in the data being parsed.
     */
    @JSONField(name = "RquestCode")
    @DatabaseField(columnName = "rquestCode")
    private String rquestCode;

    @JSONField(name = "Sex")
    @DatabaseField(columnName = "sex")
    private String sex;

    /**
     * This count is stored as a String, so any arithmetic needs parsing first and must handle null
     * or non-numeric text.
     */
    @JSONField(name = "TotalNextCount")
    @DatabaseField(columnName = "totalNextCount")
    private String totalNextCount;

    @JSONField(name = "TuiGuanQrCode")
    @DatabaseField(columnName = "tuiGuanQrCode")
    private String tuiGuanQrCode;

    @JSONField(name = "WeixinNo")
    @DatabaseField(columnName = "weixinNo")
    private String weixinNo;

    @JSONField(name = "WxNickName")
    @DatabaseField(columnName = "wxNickName")
    private String wxNickName;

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

    public String getLaoBanNO() {
        return laoBanNO;
    }

    public void setLaoBanNO(String laoBanNO) {
        this.laoBanNO = laoBanNO;
    }

    public String getMyOpenID() {
        return myOpenID;
    }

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

    /**
     * Set from the WeChat openid in WeChatPayActivity.bankCardEvent and read by saveWxPayAccount
     * as the account copied onto the user record.
     */
    public String getWeixinNo() {
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

    /**
     * Set from the WeChat user name that the authorization event returns.
     */
    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it back; the setter still
     * takes a String.
     */
    public Object getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(String addresslist) {
        this.addresslist = addresslist;
    }
}
