/*
 * Queues a request for the ad picture list by passing the API name and the BannerList response
 * type to the base model's request builder and queue.
 */
package com.meltazo.lblcus.module.splash;

import android.content.Context;

import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.module.home.sales.bean.BannerList;

public class SplashModel extends BaseModel {
    public SplashModel(Context pContext) {
        super(pContext);
    }

    /**
     * 获取广告图片数据
     */
    public void getSplashInfo() {
        String api = "getAdPicsList";
        addRequest(builderRequst(api, BannerList.class));
    }
}
