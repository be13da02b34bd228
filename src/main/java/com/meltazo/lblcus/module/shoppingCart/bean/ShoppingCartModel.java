/*
 * Sends the shopping cart's server requests. Each method builds a CBRequest with a method name and
 * form parameters, adds the current user's open id from Config, and queues the request on the
 * RequestExecutor for the stored Context. Nothing is returned, and no response is handled in this
 * class.
 */
package com.meltazo.lblcus.module.shoppingCart.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.net.CBRequest;

public class ShoppingCartModel {
    private Context mContext;

    public ShoppingCartModel(Context context){
        this.mContext = context;
    }

    /**
     * getShopCart 获取购物车列表
     */
    public void getShopCart(){
        // The response is parsed into ShoppingCartBean; only the user id is sent as a parameter.
        CBRequest<ShoppingCartBean> cbRequest = new CBRequest<>(ShoppingCartBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getShopCart";
            }
        });
        // Config.getUser() must return a user here, or the call to getMyOpenID throws
        // NullPointerException before anything is queued.
        cbRequest.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(cbRequest);
    }


    /**
     * 修改购物车商品数量及SKU
     */
    public void updateShopCart(String productId, String count, String skuIds, String cartId){
        CBRequest<BaseResponseBean> cbRequest = new CBRequest<>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "shopCart";
            }
        });
        cbRequest.add("myopenid",Config.getUser().getMyOpenID());
        // updateShopCart, delShopCart and delMulitShopCart all call shopCart and differ by this
        // type value: 4 here, 2 in delShopCart and 3 in delMulitShopCart.
        cbRequest.add("type","4");
        cbRequest.add("productid",productId);
        cbRequest.add("count",count);
        cbRequest.add("skuids",skuIds);
        cbRequest.add("cartid",cartId);
        RequestExecutor.get(mContext).add(cbRequest);
    }


    public void delShopCart(String productId, String count, String skuIds, String cartId){
        CBRequest<BaseResponseBean> cbRequest = new CBRequest<>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "shopCart";
            }
        });
        cbRequest.add("myopenid",Config.getUser().getMyOpenID());
        // Sends the same four item parameters as updateShopCart; only the type value differs.
        cbRequest.add("type","2");
        cbRequest.add("productid",productId);
        cbRequest.add("count",count);
        cbRequest.add("skuids",skuIds);
        cbRequest.add("cartid",cartId);
        RequestExecutor.get(mContext).add(cbRequest);
    }

    public void delMulitShopCart(String cartIds){
        CBRequest<BaseResponseBean> cbRequest = new CBRequest<>(BaseResponseBean.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "shopCart";
            }
        });
        cbRequest.add("myopenid",Config.getUser().getMyOpenID());
        cbRequest.add("type","3");
        // All cart ids go in one string parameter, in whatever format the caller builds.
        cbRequest.add("cartids",cartIds);
        RequestExecutor.get(mContext).add(cbRequest);
    }
}
