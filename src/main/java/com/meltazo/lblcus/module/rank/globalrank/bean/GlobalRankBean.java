/*
 * Holds a ranking reply that fastjson parses. It carries the caller's own head picture, name,
 * number and sale money as text, plus a list of other entries. Each entry has a head picture, a
 * name and a numeric sale money. Every JSONField name repeats the capitalized key of the reply, so
 * each field is mapped from exactly that key.
 */
package com.meltazo.lblcus.module.rank.globalrank.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GlobalRankBean extends BaseBean<GlobalRankBean> {

    @JSONField(name = "MyHeadPic")
    private String MyHeadPic;
    @JSONField(name = "MyName")
    private String MyName;
    @JSONField(name = "MyNo")
    private String MyNo;
    /**
     * Kept as a String, unlike the double held by each ReInfoBean entry, so this value is handed
     * on as text and never parsed into a number here.
     */
    @JSONField(name = "SaleMoney")
    private String SaleMoney;

    /**
     * The getter returns this list as stored, so it stays null when the reply carries no ReInfo
     * key.
     */
    @JSONField(name = "ReInfo")
    private List<ReInfoBean> ReInfo;

    public String getMyHeadPic() {
        return MyHeadPic;
    }

    public void setMyHeadPic(String MyHeadPic) {
        this.MyHeadPic = MyHeadPic;
    }

    public String getMyName() {
        return MyName;
    }

    public void setMyName(String MyName) {
        this.MyName = MyName;
    }

    public String getMyNo() {
        return MyNo;
    }

    public void setMyNo(String MyNo) {
        this.MyNo = MyNo;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(String SaleMoney) {
        this.SaleMoney = SaleMoney;
    }

    public List<ReInfoBean> getReInfo() {
        return ReInfo;
    }

    public void setReInfo(List<ReInfoBean> ReInfo) {
        this.ReInfo = ReInfo;
    }

    /**
     * Declared static so fastjson can create entries without an enclosing GlobalRankBean instance.
     */
    public static class ReInfoBean {
        @JSONField(name = "HeadPic")
        private String HeadPic;
        @JSONField(name = "Name")
        private String Name;
        /**
         * A primitive double, so an entry whose reply lacks this key reads as 0 rather than null.
         */
        @JSONField(name = "SaleMoney")
        private double SaleMoney;


        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getSaleMoney() {
            return SaleMoney;
        }

        public void setSaleMoney(double SaleMoney) {
            this.SaleMoney = SaleMoney;
        }
    }
}
