/*
 * Requests one page of the message list. It builds a getNewsList request whose reply is parsed as
 * MsgBean, adds the page number as the Page parameter, and queues the request through BaseModel.
 */
package com.meltazo.lblcus.module.msg.bean;

import android.content.Context;

import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;

public class MsgModel extends BaseModel {
    public MsgModel(Context pContext) {
        super(pContext);
    }

    public void getMsgList(String page) {
        CBRequest<MsgBean> vRequest = builderRequst("getNewsList", MsgBean.class);
        vRequest.add("Page", page);
        addRequest(vRequest);
    }

}
