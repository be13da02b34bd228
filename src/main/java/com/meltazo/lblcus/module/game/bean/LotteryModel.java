/*
 * Queues two server requests: getLotteryList calls "getGameInfo" and parses the reply into
 * LotteryList, while addLottery calls "addGameLogs" with the id as "gid" and parses into
 * LotteryInfo.
 */
package com.meltazo.lblcus.module.game.bean;

import android.content.Context;

import com.meltazo.lblcus.common.model.BaseModel;

public class LotteryModel extends BaseModel {
    public LotteryModel(Context pContext) {
        super(pContext);
    }

    public void getLotteryList(){
        addRequest(builderRequst("getGameInfo",LotteryList.class));
    }

    public void addLottery(String id){
        addRequest(builderRequst("addGameLogs",LotteryInfo.class).add("gid",id));
    }
}
