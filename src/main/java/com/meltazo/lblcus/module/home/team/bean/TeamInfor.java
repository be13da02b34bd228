/*
 * Team performance bean that fastjson fills from the OneMemberCount, SecondMemberCount,
 * TeamInComeCount and TeamMemberCount keys. TeamModel.getTeamInfor uses it as the reply type of
 * getMyGroupReport.
 */
package com.meltazo.lblcus.module.home.team.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 团队绩效
 */

public class TeamInfor extends BaseBean<TeamInfor> {
    @JSONField(name = "OneMemberCount")
    private int OneMemberCount;
    @JSONField(name = "SecondMemberCount")
    private int SecondMemberCount;
    @JSONField(name = "TeamInComeCount")
    private String TeamInComeCount;
    @JSONField(name = "TeamMemberCount")
    private int TeamMemberCount;

    /**
     * Fastjson builds the object through this constructor before setting fields, so without a
     * TeamInComeCount key the getter returns "0.00" rather than null. The three counts stay 0.
     */
    public TeamInfor() {
        // 初始化值
        TeamInComeCount = "0.00";
    }

    public int getSecondMemberCount() {
        return SecondMemberCount;
    }

    public void setSecondMemberCount(int secondMemberCount) {
        SecondMemberCount = secondMemberCount;
    }

    public String getTeamInComeCount() {
        return TeamInComeCount;
    }

    public void setTeamInComeCount(String teamInComeCount) {
        TeamInComeCount = teamInComeCount;
    }

    public int getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(int teamMemberCount) {
        TeamMemberCount = teamMemberCount;
    }

    public int getOneMemberCount() {
        return OneMemberCount;
    }

    public void setOneMemberCount(int oneMemberCount) {
        OneMemberCount = oneMemberCount;
    }
}
