/*
 * Holds one lottery entry from the server: fastjson maps the JSON keys "ID" and "SnCode" onto
 * these fields through the annotations, and the getters and setters expose them.
 */
package com.meltazo.lblcus.module.game.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class LotteryInfo extends BaseBean<LotteryInfo> {

    @JSONField(name = "ID")
    private int ID;
    @JSONField(name = "SnCode")
    private String SnCode;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSnCode() {
        return SnCode;
    }

    public void setSnCode(String SnCode) {
        this.SnCode = SnCode;
    }
}
