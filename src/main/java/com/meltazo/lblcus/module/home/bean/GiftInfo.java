/*
 * Carries a gift's picture URL and name, read from the JSON keys Pic and Name.
 */
package com.meltazo.lblcus.module.home.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

public class GiftInfo extends BaseBean<GiftInfo>{
    @JSONField(name = "Pic")
    public String pic;
    @JSONField(name = "Name")
    public String name;
}
