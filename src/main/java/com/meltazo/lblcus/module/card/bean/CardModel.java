/*
 * Builds and queues card-related network requests. Each method names a server method, attaches its
 * parameters and hands the request off, returning nothing to the caller. getMyCardList and
 * getMemberCardInfo build CBRequest objects directly, with a parseObject override that decodes the
 * data string through fastjson. getCardInfo and addReflect instead go through the BaseModel
 * helpers builderRequst and addRequest.
 */
package com.meltazo.lblcus.module.card.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;

public class CardModel extends BaseModel {
    public CardModel(Context pContext) {
        super(pContext);
    }

    public void getMyCardList(int page) {
        // The anonymous subclass overrides parseObject so the response data string is decoded by
        // fastjson straight into a single CardList.
        CBRequest<CardList> request = new CBRequest<CardList>(CardList.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getMemberCardList";
            }
        }) {
            @Override
            public CardList parseObject(String data) {
                CardList list = JSON.parseObject(data, CardList.class);
                return list;
            }
        };
        // Config.user must be set before this call, since dereferencing a null user throws
        // NullPointerException.
        request.add("myopenid", Config.user.getMyOpenID());
        // The page number is sent as its decimal string, so 3 becomes "3".
        request.add("Page", page + "");
        RequestExecutor.get(mContext).add(request);
    }

    public void getMemberCardInfo(String bussinessId) {
        CBRequest<CardDetails> request = new CBRequest<CardDetails>(CardDetails.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getMemberCardInfo";
            }
        }) {
            @Override
            public CardDetails parseObject(String data) {
                CardDetails cardDetails = JSON.parseObject(data, CardDetails.class);
                return cardDetails;
            }
        };
        request.add("myopenid", Config.user.getMyOpenID());
        // The business id is passed through as given, with no check for null or empty.
        request.add("businessid", bussinessId);
        RequestExecutor.get(mContext).add(request);
    }

    public void getCardInfo() {
        addRequest(builderRequst("getReflectData", KBInfor.class));
    }

    public void addReflect(String type, String cids) {
        // Each add call's result is used for the next, which chains both parameters onto the built
        // request before it is queued.
        Request<BaseResponseBean> vRequest = builderRequst("addReflect", BaseResponseBean.class).add("ReflectType", type).add("companyIDs", cids);
        addRequest(vRequest);
    }
}
