/*
 * Builds the favourites requests. Each method creates a CBRequest naming a server method and the
 * bean its reply is parsed into. It then adds parameters plus the current user's openid and queues
 * the request on RequestExecutor for the held context. No reply handling happens here.
 */
package com.meltazo.lblcus.module.user.collect;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.user.collect.bean.CollectBean;
import com.meltazo.lblcus.module.user.collect.bean.CollectStoreBean;

public class CollectModel {
    /**
     * Context passed to RequestExecutor.get on every request.
     */
    private Context mContext;
    public CollectModel(Context context){
        mContext = context;
    }
    /**
     * Requests a page of saved products, sent as a string under "page" and parsed as CollectBean.
     */
    public void getMyCollectPro(String page){
        CBRequest<CollectBean> cbRequest = new CBRequest<CollectBean>(CollectBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "myProductList";
            }
        });
        cbRequest.add("page", page);
        cbRequest.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(cbRequest);
    }
    /**
     * Same as getMyCollectPro for saved stores, using "getMyBusiness" and parsing into
     * CollectStoreBean.
     */
    public void getMyCollectStore(String page){
        CBRequest<CollectStoreBean> cbRequest = new CBRequest<CollectStoreBean>(CollectStoreBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getMyBusiness";
            }
        });
        cbRequest.add("page", page);
        cbRequest.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(cbRequest);
    }
    /**
     * Removes a saved product by calling "addProduct" with type "2"; the reply is only the base
     * response.
     */
    public void deleteMyCollect(String productid){
        CBRequest<BaseResponseBean> cbRequest = new CBRequest<BaseResponseBean>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "addProduct";
            }
        });
        cbRequest.add("type","2");
        cbRequest.add("productid", productid);
        cbRequest.add("myopenid", Config.getUser().getMyOpenID());

        RequestExecutor.get(mContext).add(cbRequest);
    }
    /**
     * Removes a saved store by calling "focusUser" with isfocus "0" for the given business id.
     */
    public void deleteMyCollectStore(String businessid){
        CBRequest<BaseResponseBean> cbRequest = new CBRequest<BaseResponseBean>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "focusUser";
            }
        });
        cbRequest.add("isfocus","0");
        cbRequest.add("businessid",businessid);
        cbRequest.add("myopenid", Config.getUser().getMyOpenID());

        RequestExecutor.get(mContext).add(cbRequest);
    }
}
