/*
 * Bean that fastjson fills from the GroupCount, HeadPic, Name and SaleUpMoney keys, each field
 * bound to the key named in its @JSONField annotation. Its BaseBean type argument is a list of
 * this same class. TeamModel.getMyTeamSubList names it as the reply type of the myNewNextList
 * request.
 */
package com.meltazo.lblcus.module.home.team.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ContactResponseEntity extends BaseBean<List<ContactResponseEntity>>{
    // /*团队合计*/ GroupCount
    // /*团队提成*/ SaleUpMoney
    // /*用户头像*/ HeadPic
	// /*姓名*/    Name
    @JSONField(name = "GroupCount")
    private int GroupCount;
    /**
     * A key missing from the reply leaves the string fields null and GroupCount at 0.
     */
    @JSONField(name = "HeadPic")
    private String HeadPic;
    @JSONField(name = "Name")
    private String Name;
    /**
     * SaleUpMoney is held as text, so any formatting of the amount is kept as sent, unlike the int
     * GroupCount.
     */
    @JSONField(name = "SaleUpMoney")
    private String SaleUpMoney;
    
    public int getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(int GroupCount) {
        this.GroupCount = GroupCount;
    }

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

    public String getSaleUpMoney() {
        return SaleUpMoney;
    }

    public void setSaleUpMoney(String SaleUpMoney) {
        this.SaleUpMoney = SaleUpMoney;
    }
}
