/*
 * Holds one slide of the home screen's rotating pictures, read by fastjson from the Behavior and
 * PicUrl keys. Its BaseBean type parameter is a list of BannerList, which is the type
 * getHomeBanner asks for.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 商户首页页面
 */
public class BannerList extends BaseBean<List<BannerList>> {

    @JSONField(name = "Behavior")
    private String Behavior;
    @JSONField(name = "PicUrl")
    private String PicUrl;

    public String getBehavior() {
        return Behavior;
    }

    public void setBehavior(String Behavior) {
        this.Behavior = Behavior;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {

        this.PicUrl = PicUrl;

    }

}
