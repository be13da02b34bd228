/*
 * Carries one message, and also serves as the reply holding a list of messages, since it extends
 * BaseBean parameterised with a list of itself. fastjson maps the AddTime, LinkUrl and PicPath
 * JSON keys onto the matching fields.
 */
package com.meltazo.lblcus.module.msg.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MsgBean extends BaseBean<List<MsgBean>> {

    @JSONField(name = "AddTime")
    private String AddTime;
    @JSONField(name = "LinkUrl")
    private String LinkUrl;
    @JSONField(name = "PicPath")
    private String PicPath;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }
}
