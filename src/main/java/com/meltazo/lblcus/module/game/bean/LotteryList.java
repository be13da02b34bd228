/*
 * Holds a lottery answer parsed by fastjson: an ID, two integral counts and a list of awards, each
 * with its own ID, name and picture. The JSONField names map the server's capitalised keys onto
 * these fields, and the class extends BaseBean parameterised by itself.
 */
package com.meltazo.lblcus.module.game.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * The lottery game: the user's points, the cost of a draw and the awards.
 */
public class LotteryList extends BaseBean<LotteryList> {
    @JSONField(name = "ID")
    private int ID;
    /**
     * Both integral counts default to 0 when their key is missing.
     */
    @JSONField(name = "AllIntegral")
    private int allIntegral;
    @JSONField(name = "UsedIntegral")
    private int usedIntegral;
    /**
     * Stays null when the answer has no AwardsL key, because the field has no initial list.
     */
    @JSONField(name = "AwardsL")
    private List<AwardsLBean> awardsL;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(int allIntegral) {
        this.allIntegral = allIntegral;
    }

    public int getUsedIntegral() {
        return usedIntegral;
    }

    public void setUsedIntegral(int usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public List<AwardsLBean> getAwardsL() {
        return awardsL;
    }

    public void setAwardsL(List<AwardsLBean> awardsL) {
        this.awardsL = awardsL;
    }

    /**
     * A static nested class, so fastjson can create it without an outer LotteryList instance.
     */
    public static class AwardsLBean {
        @JSONField(name = "ID")
        private int ID;
        @JSONField(name = "Name")
        private String name;
        @JSONField(name = "Pic")
        private String pic;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
