/*
 * Sends store-related requests on top of the sales model. Each method builds a CBRequest that
 * names a server method, attaches the current user's ID plus the store IDs, and queues it on
 * RequestExecutor. Neither method returns data; each only enqueues the request.
 */
package com.meltazo.lblcus.module.store.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * 商家模型层
 */
public class StoreModel extends SalesModel {

    /**
     * Kept so each request can be queued with the application context taken from it.
     */
    private Context mContext;

    public StoreModel( Context pContext ) {
        super(pContext);
        mContext = pContext;
    }

    /**
     * 获取商家基本信息
     *
     * @param bid 商家ID
     * @param oid 商家的OPENID
     */
    public void getStoreInfor( String bid, String oid ) {
        // The anonymous IUrlProviderImpl supplies only the method name, and CBRequest uses it to
        // pick the server endpoint.
        CBRequest<StoreInfo> vRequest = new CBRequest<StoreInfo>(StoreInfo.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getBusinessInfo";
            }
        });
        // Config.user must already be set when this runs, because its ID is read here.
        vRequest.add( "myopenid", Config.user.getMyOpenID() );
        vRequest.add("Businessid", bid);
        vRequest.add("Openid", oid);
        // The request is queued using the application context rather than the activity context.
        RequestExecutor.get(mContext.getApplicationContext()).add(vRequest);
    }

    /**
     * 获取商家商品
     *
     * @param bid  商家ID
     * @param oid  商家的OPENID
     * @param page 页码
     */
    public void getProductList( String bid, String oid, String page ) {
        CBRequest<SalesHomeItem> vRequest = new CBRequest
                <SalesHomeItem>(SalesHomeItem.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "businessProductList";
            }
        }) {
            // Overrides parsing so the whole response body goes through fastjson with a
            // TypeReference for SalesHomeItem.
            @Override
            public SalesHomeItem parseObject( String data ) {
                SalesHomeItem list = JSON.parseObject(data, new TypeReference<SalesHomeItem>() {
                });
                return list;
            }
        };
        vRequest.add("myopenid", Config.user.getMyOpenID());
        vRequest.add("Businessid", bid);
        vRequest.add("Openid", oid);
        // The page number is passed as a string and sent without conversion.
        vRequest.add("Page", page);
        RequestExecutor.get(mContext.getApplicationContext()).add(vRequest);
    }

}
