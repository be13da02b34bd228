/*
 * Maps the PicUrl key of the answer to picUrl; the field stays null when the key is absent.
 */
package com.meltazo.lblcus.module.home.my.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the picture upload.
 */
public class PicInfo extends BaseBean<PicInfo> {
    @JSONField(name = "PicUrl")
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
