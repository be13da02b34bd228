/*
 * Builds and queues three server requests for one product: fetching its details, creating a sale
 * order, and adding it to the shopping cart. Each method names the server method through an
 * anonymous URL provider, attaches the current user's open ID, and queues the request on the
 * executor for the context given at construction. No method returns a result; the replies are
 * typed as ProductDetail, SaleOrderBean and BaseResponseBean and are picked up by whatever
 * receives them from the executor.
 */
package com.meltazo.lblcus.module.product.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.home.sales.bean.SaleOrderBean;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;

public class ProductDetailModel extends SalesModel {

    /**
     * The same context is passed to SalesModel and kept here so each request can obtain its
     * RequestExecutor.
     */
    private Context mContext;

    public ProductDetailModel(Context context) {
        super(context);
        this.mContext = context;
    }

    public void getProDetail(String pid) {
        CBRequest<ProductDetail> recommRequest = new CBRequest<>(
                ProductDetail.class, new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "productInfo";
                    }
                }
        );
        recommRequest.add("productid", pid);
        // Config.getUser() is dereferenced directly, so a user must already be stored before any
        // method here is called.
        recommRequest.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(recommRequest);
    }

    /**
     * All three values are forwarded as strings without checks, under the keys productid, skuIDs
     * and buynum.
     */
    public void createSaleOder(String proID, String skuID, String buyCount) {
            CBRequest<SaleOrderBean> request = new CBRequest<>(SaleOrderBean.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "createNewOrder";
                }
            });
            request.add("productid", proID);
            request.add("skuIDs", skuID);
            request.add("buynum", buyCount);
            request.add("myopenid", Config.getUser().getMyOpenID());
            RequestExecutor.get(mContext).add(request);
        }

    public void addCart(String proID, String skuID, String buyCount){
        CBRequest<BaseResponseBean> request = new CBRequest<>(BaseResponseBean.class,
                new CBRequest.IUrlProviderImpl() {
                    @Override
                    public String getMethodName() {
                        return "shopCart";
                    }
                });
        request.add("productid",proID);
        request.add("skuIDs",skuID);
        request.add("count",buyCount);
        // type is fixed to "0" for this cart request; other requests send the same key with other
        // values, such as "1" in the cart-based order creation.
        request.add("type","0");
        request.add("myopenid",Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(request);
    }
}
