/*
 * One entry of the performance ranking, mapped by fastjson from capitalized keys: head picture,
 * name, sale money, group count and sale count. The same type is also the reply event that
 * YestodayFragment receives, where the event's data is cast back to this class and read for its
 * page fields and list.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PerfomanceRankingBean extends BaseBean<List<PerfomanceRankingBean>> {

    @JSONField(name = "HeadPic")
    private String HeadPic;
    @JSONField(name = "Name")
    private String Name;
    /**
     * Primitive fields, so an entry that lacks one of these keys reads as 0.
     */
    @JSONField(name = "SaleMoney")
    private double SaleMoney;
    @JSONField(name = "GroupCount")
    private int GroupCount;
    @JSONField(name = "SaleCount")
    private int SaleCount;

    public String getHeadPic() {
        // A null head picture comes back as an empty string so callers can use it directly; the
        // name getter gets no such treatment and may return null.
        return HeadPic==null?"":HeadPic;
    }

    public void setHeadPic(String headPic) {
        HeadPic = headPic;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        SaleMoney = saleMoney;
    }

    public int getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(int groupCount) {
        GroupCount = groupCount;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int saleCount) {
        SaleCount = saleCount;
    }
}
