/*
 * Maps the city list: fastjson fills cityl from the CityL key as a list of strings. Its BaseBean
 * type parameter is CityList itself.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 城市列表
 */
public class CityList extends BaseBean<CityList> {
    @JSONField(name = "CityL")
    private List<String> cityl;

    public List<String> getCityl() {
        return cityl;
    }

    public void setCityl(List<String> cityl) {
        this.cityl = cityl;
    }
}
