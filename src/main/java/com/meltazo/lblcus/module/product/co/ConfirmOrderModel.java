/*
 * Issues the server requests behind order confirmation: postage calculation, coupon lookup and
 * order creation, each in two forms. One form describes a single product by product ID, SKU IDs
 * and quantity. The other describes cart entries by a comma-joined cart ID string. Every request
 * carries the current user's open ID and is queued on the executor for the stored context. Replies
 * come back as PostMoney, ConpounList or OrderInfo rather than as return values. The confirmation
 * screen requests postage and coupons first and creates an order only after both have succeeded.
 */
package com.meltazo.lblcus.module.product.co;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.home.sales.bean.PostMoney;
import com.meltazo.lblcus.module.product.bean.ConpounList;
import com.meltazo.lblcus.module.product.bean.OrderInfo;

public class ConfirmOrderModel{

    /**
     * Used only to look up the RequestExecutor for each request.
     */
    private Context mContext;

    public ConfirmOrderModel(Context context) {
        this.mContext = context;
    }

    /**
     * 邮费计算
     */
    public void getPostMoney(String num, String skuIds, String productId, String addressId) {
        // Product form of the postage request sends type "1" and needs an address ID, so the
        // screen calls it only after an address has been found.
        CBRequest<PostMoney> postMoneyCBRequest = new CBRequest<>(PostMoney.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getPostMoney";
            }
        });
        postMoneyCBRequest.add("myopenid", Config.getUser().getMyOpenID());
        postMoneyCBRequest.add("productid", productId);
        postMoneyCBRequest.add("skuIDs", skuIds);
        postMoneyCBRequest.add("type", "1");
        postMoneyCBRequest.add("num", num);
        postMoneyCBRequest.add("addressid", addressId);
        RequestExecutor.get(mContext).add(postMoneyCBRequest);
    }

    /**
     * Cart form: cartids is a comma-joined list of cart entry IDs, e.g. "7,9"; no type parameter
     * is sent, unlike the product form.
     */
    public void getPostMoney(String cartids, String addressid) {
        CBRequest<PostMoney> postMoneyCBRequest = new CBRequest<>(PostMoney.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getPostMoney";
            }
        });
        postMoneyCBRequest.add("myopenid", Config.getUser().getMyOpenID());
        postMoneyCBRequest.add("cartids", cartids);
        postMoneyCBRequest.add("addressid", addressid);
        RequestExecutor.get(mContext).add(postMoneyCBRequest);
    }


    /**
     * 获取订单优惠券
     */
    public void getOrderCouponList(String num, String skuIds, String productId) {
        // Product form of the coupon lookup sends type "1"; it needs no address, so it can run
        // even when the user has none.
        CBRequest<ConpounList> couponRequest = new CBRequest<>(ConpounList.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getOrderCouponList";
            }
        });
        couponRequest.add("myopenid", Config.getUser().getMyOpenID());
        couponRequest.add("productid", productId);
        couponRequest.add("skuIDs", skuIds);
        couponRequest.add("type", "1");
        couponRequest.add("num", num);
        RequestExecutor.get(mContext).add(couponRequest);
    }

    /**
     * Cart form of the coupon lookup sends type "0", whereas the product form sends "1".
     */
    public void getOrderCouponList(String cartids) {
        CBRequest<ConpounList> couponRequest = new CBRequest<>(ConpounList.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getOrderCouponList";
            }
        });
        couponRequest.add("myopenid", Config.getUser().getMyOpenID());
        couponRequest.add("cartids", cartids);
        couponRequest.add("type", "0");
        RequestExecutor.get(mContext).add(couponRequest);
    }

    /**
     * 即时商品下单
     */
    public void createOrderByProduct(String productId, String skuIds, String num, String addressId,
                                     String desc, String postType, String couponid) {
        // Sends the buyer's note, delivery choice and coupon with the product in one request; it
        // uses the same server method as the cart form, which differs in its parameters.
        CBRequest<OrderInfo> orderRequest = new CBRequest<>(OrderInfo.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "createNewOnlineOrder";
            }
        });
        orderRequest.add("myopenid", Config.getUser().getMyOpenID());
        orderRequest.add("productid", productId);
        orderRequest.add("skuIDs", skuIds);
        orderRequest.add("buynum", num);
        orderRequest.add("addressid", addressId);
        orderRequest.add("desc", desc);
        orderRequest.add("posttype", postType);
        orderRequest.add("couponid", couponid);
        RequestExecutor.get(mContext).add(orderRequest);
    }

    public void createOderByCart(String addressid, String cartids, String postInfo) {
        // Cart form: the per-business choices travel together as the single postInfo string (the
        // screen builds it as JSON), and type is fixed to "1".
        CBRequest<OrderInfo> orderRequest = new CBRequest<>(OrderInfo.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "createNewOnlineOrder";
            }
        });
        orderRequest.add("myopenid", Config.getUser().getMyOpenID());
        orderRequest.add("cartids", cartids);
        orderRequest.add("addressid", addressid);
        orderRequest.add("postInfo", postInfo);
        orderRequest.add("type", "1");
        RequestExecutor.get(mContext).add(orderRequest);
    }

}
