/*
 * Shows the order confirmation screen for either a single product (type 1) or a set of cart
 * entries (type 2), read from a static list that newInstance fills before starting the activity.
 * Each start picks the user's address of type 1, asks the model for postage (only when such an
 * address exists) and for coupons, and records each successful reply as a bit in prepare. Replies
 * arrive through Otto @Subscribe handlers that update the static list and the adapter, whose
 * change notifications refresh the total. Submitting requires an address and both replies and then
 * creates the order; the order reply opens payment and closes this screen.
 */
package com.meltazo.lblcus.module.product.co;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.home.sales.bean.PostMoney;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.pay.PayActivity;
import com.meltazo.lblcus.module.product.bean.ChoiceCoupon;
import com.meltazo.lblcus.module.product.bean.ChoicePostTypeInfo;
import com.meltazo.lblcus.module.product.bean.ConpounList;
import com.meltazo.lblcus.module.product.bean.OrderInfo;
import com.meltazo.lblcus.module.product.co.adapter.OrderConfirmAdapter;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.Helper;
import com.meltazo.lblcus.utils.T;
import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrerActivity extends BaseActivity {
    
    /**
     * DATA is static and shared, so it is replaced before the Intent is sent, and a later call
     * replaces the list that any open instance reads; type picks single-product (1) or cart (2)
     * handling in onCreate, onStart and onSubmit.
     */
    public static void newInstance(Context context, List<ShoppingCartBean.BusinessShopCartListBean> datas, int type) {
        DATA.clear();
        DATA.addAll(datas);
        Intent intent = new Intent(context, ConfirmOrerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.tv_total_price)
    public TextView tv_total_price;
    @Bind(R.id.rv_pro_list)
    public RecyclerView rv_pro_list;

    /**
     * Businesses with their shop lines; for type 1 only the first line of the first business is
     * read.
     */
    private static final List<ShoppingCartBean.BusinessShopCartListBean> DATA = new ArrayList<>();
    OrderConfirmAdapter adapter;

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // The address comes first; myAddress is also cleared when the postage reply fails.
        if (myAddress == null) {
            T.showShort(this, "请选择收货地址");
            return;
        }
        // prepare marks successful postage (1) and coupon (2) replies for this visit; both must
        // succeed before an order is sent.
        if (prepare != 3) {
            T.showShort(this, "请稍后，正在获取数据中……");
            return;
        }
        // The wait indicator is dismissed by onOrderInforEvent once the order reply arrives.
        showWait();
        switch (type) {
            case 1:
                //type=1，独立商品下单接口
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean bean = DATA.get(0).getShopList().get(0);
                controller.createOrderByProduct(bean.getProductID() + "", bean.getSkuIDS(), bean.getProductCount() + "", myAddress.getId() + "", adapter.getDec(), adapter.getPostType() + "", adapter.couponid);
                break;
            case 2:
                //type=2，购物车结算接口
                StringBuilder sb = new StringBuilder();
                // Joins every shop line ID across all businesses and then trims the trailing
                // comma, e.g. IDs 7 and 9 give "7,9," and then "7,9"; DATA must hold at least one
                // line for the trim to work.
                for (int i = 0; i < DATA.size(); i++) {
                    for (int j = 0; j < DATA.get(i).getShopList().size(); j++) {
                        sb.append(DATA.get(i).getShopList().get(j).getID() + ",");
                    }
                }
                String cids = sb.subSequence(0, sb.length() - 1).toString();
                // The adapter's post info list is serialized to JSON with fastjson and sent as one
                // string.
                String postInfo = JSON.toJSONString(adapter.getPostInfos());
                controller.createOderByCart(myAddress.getId() + "", cids, postInfo);
                break;
        }
    }

    public void onBack(View view) {
        finish();
    }

    ConfirmOrderModel controller;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always puts the type extra; the default of 1 treats a missing value as the
        // single-product case.
        type = getIntent().getExtras().getInt("type", 1);
        adapter = new OrderConfirmAdapter(this);
        // Only onChanged is overridden, so the total is refreshed on full data changes such as
        // notifyDataSetChanged, and not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tv_total_price.setText("￥" + Helper.retain2(adapter.getTatolPrice()));
            }
        });
        rv_pro_list.setLayoutManager(new LinearLayoutManager(this));
        rv_pro_list.setAdapter(adapter);
        // The adapter is filled before the controller exists; no request is made until onStart.
        adapter.fill(DATA, type);
        controller = new ConfirmOrderModel(this);
    }

    private Address myAddress;

    @Override
    protected void onStart() {
        super.onStart();
        UserInfo user = Config.getUser();
        myAddress = null;
        prepare = 0;
        showWait();
        if (user.getAddresslist().size() > 0) {
            // The first address with type 1 wins; if none matches, myAddress stays null, postage
            // is skipped and submit stays blocked.
            for (Address address : user.getAddresslist()) {
                if (address.getType() == 1) {
                    myAddress = address;
                    adapter.fillAddress(address);
                    break;
                }
            }
            switch (type) {
                case 1:
                    //type=1，独立商品下单接口
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean bean = DATA.get(0).getShopList().get(0);
                    if (myAddress != null) {
                        controller.getPostMoney(bean.getProductCount() + "", bean.getSkuIDS(), bean.getProductID() + "", myAddress.getId() + "");
                    } else {
                        adapter.fillAddress(null);
                    }
                    // Coupons are requested whether or not an address was found, so without one
                    // prepare can reach 2 but never 3.
                    controller.getOrderCouponList(bean.getProductCount() + "", bean.getSkuIDS(), bean.getProductID() + "");
                    break;
                case 2:
                    //type=2，购物车结算接口
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < DATA.size(); i++) {
                        for (int j = 0; j < DATA.get(i).getShopList().size(); j++) {
                            sb.append(DATA.get(i).getShopList().get(j).getID() + ",");
                        }
                    }
                    // Same comma-join and trim as in onSubmit, so DATA must again hold at least
                    // one line.
                    String cids = sb.subSequence(0, sb.length() - 1).toString();
                    if (myAddress != null) {
                        controller.getPostMoney(cids, myAddress.getId() + "");
                    } else {
                        adapter.fillAddress(null);
                    }
                    controller.getOrderCouponList(cids);
                    break;
            }
        } else {
            // With no saved addresses the adapter is told to show none, and only the coupon lookup
            // is made.
            adapter.fillAddress(null);
            switch (type) {
                case 1:
                    //type=1，独立商品下单接口
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean bean = DATA.get(0).getShopList().get(0);
                    controller.getOrderCouponList(bean.getProductCount() + "", bean.getSkuIDS(), bean.getProductID() + "");
                    break;
                case 2:
                    //type=2，购物车结算接口
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < DATA.size(); i++) {
                        for (int j = 0; j < DATA.get(i).getShopList().size(); j++) {
                            sb.append(DATA.get(i).getShopList().get(j).getID() + ",");
                        }
                    }
                    String cids = sb.subSequence(0, sb.length() - 1).toString();
                    controller.getOrderCouponList(cids);
                    break;
            }
        }
    }

    private int prepare;

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_confirm_order;
    }

    @Subscribe
    public void onPostMoneyEvent(PostMoney event) {
        // Reply entries are matched to DATA by position rather than by search: entry i is updated
        // only when both hold the same business ID, and the reply list must be at least as long as
        // DATA.
        if (!ErrorUtils.isError(event)) {
            List<PostMoney> list = ((PostMoney) event.data).getReObj();
            for (int i = 0; i < DATA.size(); i++) {
                if (DATA.get(i).getBusinessID() == list.get(i).getBusinessID()) {
                    DATA.get(i).setPostPrice(list.get(i).getPostMoney() + "");
                    DATA.get(i).setActivePrice(list.get(i).getFullCutMoney());
                    DATA.get(i).setActiveName(list.get(i).getFullCutName());
                }
            }
            adapter.notifyDataSetChanged();
            // Sets the postage bit; the wait indicator is left to the coupon handler.
            prepare |= 1;
        } else {
            // A failed postage reply drops the address, which both clears the address shown and
            // blocks submit.
            myAddress = null;
            adapter.fillAddress(null);
        }
    }

    @Subscribe
    public void onCouponInfoEvent(ConpounList event) {
        // Dismissed even on error; bit 2 is set only on success, and a null coupon list still
        // counts as success.
        dissmisWait();
        if (!ErrorUtils.showError(event, getContext())) {
            List<ConpounList> list = ((ConpounList) event.data).getReObj();
            if (list != null) {
                adapter.fillConpounListMap(list);
            }
            prepare |= 2;
        }
    }

    @Subscribe
    public void onOrderInforEvent(OrderInfo event) {
        dissmisWait();
        // When showError reports no error, the order's money and ID go to the payment screen and
        // this screen closes; otherwise the user stays here and can submit again.
        if (!ErrorUtils.showError(event, this)) {
            String money = event.data.getReObj().getOrderMoney();
            String oid = event.data.getReObj().getOrderID();
            PayActivity.newInstance(this, money, oid);
            finish();
        }
    }

    @Subscribe
    public void onChoicePostTypeEvent(final ChoicePostTypeInfo event) {
        // The second option carries the freight price; the pick is identified by its label, so the
        // first option calls back with 1 and any other with 0.
        String url = "运费：" + event.getPrice();
        ArrayList<String> list = new ArrayList<>();
        list.add("到店自提");
        list.add(url);
        OptionPicker picker = new OptionPicker(this, list.toArray(new String[0]));
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                switch (option) {
                    case "到店自提":
                        event.getCallback().onCallback(1);
                        break;
                    default:
                        event.getCallback().onCallback(0);
                        break;
                }
            }
        });
        picker.show();
    }

    @Subscribe
    public void onChoiceCoupon(final ChoiceCoupon event) {
        ArrayList<String> list = new ArrayList<>();
        // Index 0 is the no-coupon option and index i maps to coupon i-1, e.g. picking index 2
        // passes the second coupon.
        list.add("不使用");
        for (int i = 0; i < event.mCouponLBeanList.size(); i++) {
            list.add(event.mCouponLBeanList.get(i).getName());
        }
        CouponOptionPicker picker = new CouponOptionPicker(this, list.toArray(new String[0]));
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new CouponOptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int option) {
                // For no coupon a blank zero-value coupon is sent, keyed by the first coupon's
                // business ID, so the coupon list must not be empty.
                if (option == 0) {
                    ConpounList.CouponLBean bean = new ConpounList.CouponLBean();
                    bean.setMoney(0.0);
                    bean.setName("");
                    event.mCallback.onCall(event.mCouponLBeanList.get(0).getBusinessID() + "", bean);
                } else {
                    ConpounList.CouponLBean couponLBean = event.mCouponLBeanList.get(option - 1);
                    if (event.mCallback != null) {
                        event.mCallback.onCall(couponLBean.getBusinessID() + "", couponLBean);
                    }
                }
            }

            @Override
            public void onOptionPicked(String option) {
            }
        });
        picker.show();
    }

}
