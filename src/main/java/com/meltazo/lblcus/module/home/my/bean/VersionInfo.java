/*
 * Carries version details that fastjson reads from capitalised keys: an integer code, a display
 * name, a content text and a download link.
 */
package com.meltazo.lblcus.module.home.my.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The latest app version; posted on the bus when it is newer than the installed one.
 */
public class VersionInfo extends BaseBean<VersionInfo> {
    /**
     * Defaults to 0 when VersionCode is absent; versionName is a separate string and plays no part
     * in this number.
     */
    @JSONField(name = "VersionCode")
    private int versionCode;
    @JSONField(name = "VersionName")
    private String versionName;
    @JSONField(name = "Content")
    private String content;
    /**
     * Null when DownUrl is absent.
     */
    @JSONField(name = "DownUrl")
    private String downUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
