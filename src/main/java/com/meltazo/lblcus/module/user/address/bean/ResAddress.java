package com.meltazo.lblcus.module.user.address.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the address requests: the address id.
 */
public class ResAddress extends BaseBean<ResAddress> {
    @JSONField(name = "ID")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
