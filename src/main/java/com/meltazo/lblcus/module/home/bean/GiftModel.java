/*
 * Builds the server request that fetches gift details for one activity.
 */
package com.meltazo.lblcus.module.home.bean;

import android.content.Context;

import com.meltazo.lblcus.common.model.BaseModel;

public class GiftModel extends BaseModel {

    public GiftModel(Context pContext) {
        super(pContext);
    }
    
    /**
     * Queues a getActivityInfo call with ActivityID set to aid, expecting a GiftInfo result.
     */
    public void getGiftInfo(String aid) {
        addRequest(builderRequst("getActivityInfo", GiftInfo.class)
                .add("ActivityID", aid));
    }
    
}
