/*
 * Builds the order confirmation list: row 0 shows the delivery address, and each later row shows
 * one business with its products, postage, optional activity price, coupon and subtotal. Callers
 * feed it through fill, fillAddress and fillConpounListMap, and each of these rebinds every row.
 * Row clicks post a ChoicePostTypeInfo or ChoiceCoupon on the bus, and their callbacks write the
 * choice back into postInfos, postType or the chosen-coupon map, then rebind. Results are read
 * with getPostInfos, getTatolPrice and getDec. In cart mode fill must run first, because postInfos
 * is built there and indexed like data.
 */
package com.meltazo.lblcus.module.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.home.sales.bean.CartOderPostInfo;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.product.bean.ChoiceCoupon;
import com.meltazo.lblcus.module.product.bean.ChoicePostTypeInfo;
import com.meltazo.lblcus.module.product.bean.ConpounList;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.module.user.address.MyAddressActivity;
import com.meltazo.lblcus.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderConfirmAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.OrderConfirmHolder> {
    /**
     * HEAD is the view type of row 0 only. CARTTYPE keeps postage and messages per business in
     * postInfos, and any other mode passed to fill uses the single postType for every business.
     */
    public static final int HEAD = 3;
    public static final int PRODUCTDETAILTYPE = 1;
    public static final int CARTTYPE = 2;
    private Context mContext;
    /**
     * One entry per business. Adapter position p shows data.get(p - 1), because row 0 is the
     * header.
     */
    private List<ShoppingCartBean.BusinessShopCartListBean> data = new ArrayList<>();

    private int type;

    /**
     * In cart mode this holds one entry per business in the same order as data, carrying its
     * postage type, message and coupon id. In any other mode it stays empty.
     */
    private final List<CartOderPostInfo> postInfos = new ArrayList<>();
    /**
     * 优惠券列表
     */
    private Map<String, List<ConpounList.CouponLBean>> mConpounList = new ArrayMap<>(10);
    /**
     * 已选优惠券map
     */
    private Map<String, ConpounList.CouponLBean> mConpounBeanListMap = new ArrayMap<>(10);

    /**
     * 留言
     */
    private List<EditText> editList = new ArrayList<>();

    private String dec = "";

    /**
     * The context is used both to inflate every row and to start MyAddressActivity from the
     * header.
     */
    public OrderConfirmAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the chosen coupon into the matching post info. Messages are kept in each post info
     * as they are typed. Businesses with no coupon
     * entry keep their earlier coupon id.
     */
    public List<CartOderPostInfo> getPostInfos() {
        // Keys are built as "" + business id to match the keys written by fillConpounListMap and
        // by the coupon callback. Outside cart mode postInfos is empty, so an empty list is
        // returned.
        for (int i = 0; i < postInfos.size(); i++) {
            if (mConpounBeanListMap.containsKey("" + postInfos.get(i).getBusinessid())) {
                postInfos.get(i).setCouponId("" + mConpounBeanListMap.get("" + postInfos.get(i).getBusinessid()).getID());
            }
        }
        return postInfos;
    }

    /**
     * 获取留言内容
     *
     * @return
     */
    public String getDec() {
        // Reads only the first message box in editList, which belongs to whichever business-row
        // holder registered first.
        dec = editList.get(0).getText().toString();
        return dec;
    }

    /**
     * 填充优惠券列表
     *
     * @param conpounList
     */
    public void fillConpounListMap(List<ConpounList> conpounList) {
        for (int i = 0; i < conpounList.size(); i++) {
            // Replaces this business's coupon list outright, so coupons from an earlier call are
            // dropped.
            mConpounList.put("" + conpounList.get(i).getBusinessID(), conpounList.get(i).getCouponL());
            // 已选择“不使用”的商家保留选择，其余默认选第一张
            if (!mConpounBeanListMap.containsKey("" + conpounList.get(i).getBusinessID())
                    || !"".equals(mConpounBeanListMap.get("" + conpounList.get(i).getBusinessID()).getName())) {
                // getCouponL must not be empty here, because item 0 is taken. Example: business 7
                // holding a named coupon is reset to list item 0, while one holding the
                // empty-named entry keeps it.
                mConpounBeanListMap.put("" + conpounList.get(i).getBusinessID(), conpounList.get(i).getCouponL().get(0));
                // With several businesses, couponid ends up as the first coupon id of the last
                // business reset in this loop.
                couponid = "" + conpounList.get(i).getCouponL().get(0).getID();
            }
        }
        notifyDataSetChanged();
    }
    /**
     * One id shared by all businesses, overwritten by fillConpounListMap and by every coupon
     * choice. It becomes "" when the chosen coupon carries business id 0.
     */
    public String couponid = "0";
    /**
     * While this is null, the header shows the pick-an-address prompt and hides the phone.
     */
    private Address address = null;

    public void fillAddress(Address address) {
        this.address = address;
        notifyDataSetChanged();
    }

    /**
     * Resets postInfos, editList and tatolPrice. The coupon maps and postType are left as they
     * were.
     */
    public void fill(List<ShoppingCartBean.BusinessShopCartListBean> data, int type) {
        this.data = data;
        this.type = type;
        postInfos.clear();
        editList.clear();
        tatolPrice = 0;
        // Cart mode starts every business at postage type 0, which the rows treat as postage
        // charged, with an empty message.
        if (type == CARTTYPE) {
            for (int i = 0; i < data.size(); i++) {
                CartOderPostInfo cartOderPostInfo = new CartOderPostInfo();
                cartOderPostInfo.setBusinessid(data.get(i).getBusinessID());
                cartOderPostInfo.setType(0);
                cartOderPostInfo.setDesc("");
                postInfos.add(cartOderPostInfo);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public OrderConfirmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder binds only its Head object. Business rows bind the holder's own fields
        // and register their message box in editList.
        if (viewType == HEAD) {
            return new OrderConfirmHolder(viewType, LayoutInflater.from(mContext)
                    .inflate(R.layout.item_prouct_order_head, parent, false), editList);
        } else {
            return new OrderConfirmHolder(viewType, LayoutInflater.from(mContext)
                    .inflate(R.layout.item_prouct_order_item, parent, false), editList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every business row uses view type 0.
        if (position == 0) {
            return HEAD;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(OrderConfirmHolder holder, final int position) {
        if (position == 0) {
            if (address == null) {
                holder.head.tv_phone.setVisibility(View.GONE);
                holder.head.tv_consignee.setText("请选择收货地址");
                holder.head.tv_address.setText("您还未选择收货地址");
            } else {
                holder.head.tv_phone.setVisibility(View.VISIBLE);
                holder.head.tv_phone.setText(address.getTel());
                holder.head.tv_consignee.setText(address.getName());
                holder.head.tv_address.setText(address.getAddress());
            }
            // Tapping anywhere in the header opens MyAddressActivity with the extra type set to 1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Shifts past the header: position 3 shows data index 2, and the same index addresses
            // postInfos.
            final int finalPosition = position -1;
            final ShoppingCartBean.BusinessShopCartListBean bean = data.get(finalPosition);
            if (type == CARTTYPE) {
                // Holders are recycled, so the previous binding's watcher is kept in the tag and
                // removed first. Otherwise the setText below, or later typing, would write into
                // another business's post info.
                if (holder.et_post_msg.getTag() instanceof TextWatcher) {
                    holder.et_post_msg.removeTextChangedListener((TextWatcher) holder.et_post_msg.getTag());
                }
                // The saved message is restored before the new watcher is added, so restoring it
                // does not trigger a write-back.
                holder.et_post_msg.setText(postInfos.get(finalPosition).getDesc());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Saves every edit straight into this business's post info, which
                        // getPostInfos later returns.
                        postInfos.get(finalPosition).setDesc(s.toString());
                    }
                };
                holder.et_post_msg.addTextChangedListener(watcher);
                holder.et_post_msg.setTag(watcher);
            }
            holder.tv_business_name.setText(bean.getBusinessName());
            if (TextUtils.isEmpty(bean.getActiveName())) {
                holder.rl_active_price.setVisibility(View.GONE);
            } else {
                holder.rl_active_price.setVisibility(View.VISIBLE);
                holder.tv_active_name.setText(bean.getActiveName());
                holder.tv_active_price.setText(bean.getActivePrice() + "");
            }

            // flag means postage is charged: in cart mode when this business's type is 0,
            // otherwise when the adapter-wide postType is 0.
            boolean flag = false;
            if (type == CARTTYPE) {
                if (postInfos.get(finalPosition).getType() == 0) {
                    flag = true;
                }
            } else {
                if (postType == 0) {
                    flag = true;
                }
            }
            if (flag) {
                // Only the exact string "0.0" counts as free shipping, which hides the chooser
                // arrow and disables the row. A price of "12.5" shows "￥12.5" with the arrow
                // visible.
                if ("0.0".equals(bean.getPostPrice())) {
                    holder.tv_post_price.setText("包邮");
                    holder.iv_post_choice.setVisibility(View.INVISIBLE);
                    holder.rl_post_money.setClickable(false);
                } else {
                    holder.tv_post_price.setText("￥" + bean.getPostPrice());
                    holder.iv_post_choice.setVisibility(View.VISIBLE);
                    holder.rl_post_money.setClickable(true);
                }
            } else {
                // With postage switched off, the row stays clickable so the user can switch it
                // back on.
                holder.tv_post_price.setText("无运费");
                holder.rl_post_money.setClickable(true);
            }

            // setOnClickListener would make the view clickable again, so the listener is set only
            // when the row should react.
            if (holder.rl_post_money.isClickable()) {
                holder.rl_post_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Asks over the bus for a postage choice for this business's price. The
                        // callback stores the result per business in cart mode, or adapter-wide
                        // otherwise, then clears tatolPrice and rebinds all rows.
                        BusProvide.getBusProvide().post(new ChoicePostTypeInfo(new ChoicePostTypeInfo.Callback() {
                            @Override
                            public void onCallback(int postType) {
                                if (type == CARTTYPE) {
                                    postInfos.get(finalPosition).setType(postType);
                                } else {
                                    setPostType(postType);
                                }
                                tatolPrice = 0;
                                notifyDataSetChanged();
                            }
                        }, bean.getPostPrice()));
                    }
                });
            }

            double totalPrice = 0;
            int p_count = 0;
            // A recycled holder still contains the previous business's product views, so they are
            // removed before this business's views are added.
            holder.ll_pro_content_list.removeAllViews();
            for (int shopIndex = 0; shopIndex < bean.getShopList().size(); shopIndex++) {
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean child = bean.getShopList().get(shopIndex);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_item, holder.ll_pro_content_list, false);
                CBSimpleDraweeView sdv_product_imag = (CBSimpleDraweeView) view.findViewById(R.id.sdv_product_imag);
                TextView tv_pro_title = (TextView) view.findViewById(R.id.tv_pro_title);
                TextView tv_size_name = (TextView) view.findViewById(R.id.tv_size_name);
                TextView tv_pro_price = (TextView) view.findViewById(R.id.tv_pro_price);
                TextView tv_pro_num = (TextView) view.findViewById(R.id.tv_pro_num);

                holder.ll_pro_content_list.addView(view);
                sdv_product_imag.setImageURI(Uri.parse(child.getProductPic()));
                tv_pro_title.setText(child.getProductTitle());
                tv_size_name.setText(child.getSkuName());
                tv_pro_price.setText("￥" + child.getPrice());
                tv_pro_num.setText("x" + child.getProductCount());
                // Example: items at 10.0 x2 and 5.5 x1 give a subtotal of 25.5 and a count of 3.
                totalPrice += child.getPrice() * child.getProductCount();
                p_count += child.getProductCount();
            }
            // Postage is added only for type 0, and a price that fails to parse adds nothing. With
            // postage "8", the example subtotal becomes 33.5.
            if (type == CARTTYPE) {
                if (postInfos.get(finalPosition).getType() == 0) {
                    try {
                        double post = Double.parseDouble(bean.getPostPrice());
                        totalPrice += post;
                    } catch (Exception e) {
                    }
                }
            } else {
                if (getPostType() == 0) {
                    try {
                        double post = Double.parseDouble(bean.getPostPrice());
                        totalPrice += post;
                    } catch (Exception e) {
                    }
                }
            }

            //如果有优惠券,显示优惠券
            if (mConpounBeanListMap.containsKey("" + bean.getBusinessID())) {
                // The coupon row appears only after fillConpounListMap or a choice has stored a
                // coupon for this business.
                holder.mRlConpon.setVisibility(View.VISIBLE);
                holder.mRlConpon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The chooser receives this business's full coupon list, and the callback
                        // saves the choice under the business id it reports.
                        BusProvide.getBusProvide().post(new ChoiceCoupon(mConpounList.get(bean.getBusinessID() + ""), new ChoiceCoupon.Callback() {
                            @Override
                            public void onCall(String businessId, ConpounList.CouponLBean bean) {
                                mConpounBeanListMap.put(businessId, bean);
                                // A coupon whose business id is 0 is treated as no coupon, which
                                // clears couponid and this row's coupon id. The size check skips
                                // postInfos outside cart mode, where it is empty.
                                if (bean.getBusinessID() == 0) {
                                    couponid = "";
                                    if (postInfos.size() > 0) {
                                        postInfos.get(finalPosition).setCouponId("");
                                    }
                                } else {
                                    couponid = bean.getID() + "";
                                    if (postInfos.size() > 0) {
                                        postInfos.get(finalPosition).setCouponId(bean.getID() + "");
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }));
                    }
                });
                ConpounList.CouponLBean conpounList = mConpounBeanListMap.get("" + bean.getBusinessID());
                // A coupon worth 0.0 is shown as "不使用" with no name.
                if (conpounList.getMoney() == 0.0) {
                    holder.mTvConponDetail.setText("不使用");
                    holder.mTvConpon.setText("优惠券");
                } else {
                    holder.mTvConponDetail.setText("-" + conpounList.getMoney());
                    holder.mTvConpon.setText("优惠券：" + conpounList.getName());
                }
                double post = conpounList.getMoney();
                // The coupon's money is taken off the subtotal: 33.5 with a 40 coupon gives -6.5,
                // which the clamp below displays as 0.
                totalPrice -= post;
            } else {
                holder.mRlConpon.setVisibility(View.GONE);
            }
            holder.tv_pro_num.setText("共计" + p_count + "件商品");
            if (totalPrice < 0) {
                totalPrice = 0;
            }
            holder.tv_tatol_price.setText("￥" + Helper.retain2(totalPrice));
        }

    }
    /**
     * Holds the last result of getTatolPrice. Binding rows never adds to it, and fill and the
     * postage callback reset it to 0.
     */
    public double tatolPrice;

    /**
     * Recomputes the order total from data instead of reading the last bound rows. In cart mode,
     * type 1 leaves the postage price out and any other type adds it. In product-detail mode
     * postage is added unless postType is 1. Coupon money is subtracted per business, and the sum
     * is not clamped at zero.
     */
    public double getTatolPrice() {
        tatolPrice = 0;
        for (int i = 0; i < data.size(); i++) {
            double price = 0;
            for (int j = 0; j < data.get(i).getShopList().size(); j++) {
                price += data.get(i).getShopList().get(j).getPrice() * data.get(i).getShopList().get(j).getProductCount();
            }
            if (type == CARTTYPE) {
                // Requires fill to have built postInfos for the same data, since index i here is
                // the business index. Example: items totalling 25.5, postage "8" at type 0 and a
                // 10 coupon give 23.5, or 15.5 at type 1.
                if (postInfos.get(i).getType() != 1) {
                    try {
                        double post = Double.parseDouble(data.get(i).getPostPrice());
                        price += post;
                    } catch (Exception e) {
                    }

                }
            } else {
                if (getPostType() != 1) {
                    try {
                        double post = Double.parseDouble(data.get(i).getPostPrice());
                        price += post;
                    } catch (Exception e) {
                    }
                }
            }
            if (mConpounBeanListMap.containsKey("" + data.get(i).getBusinessID())) {
                ConpounList.CouponLBean conpounList = mConpounBeanListMap.get("" + data.get(i).getBusinessID());
                price -= conpounList.getMoney();
            }
            tatolPrice += price;
        }
        return tatolPrice;
    }

    @Override
    public int getItemCount() {
        // The extra row is the address header, so an empty data list still shows one row.
        return data.size() + 1;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    /**
     * Adapter-wide postage choice used outside cart mode. It starts at 0, which the rows treat as
     * postage charged.
     */
    private int postType;

    /**
     * Holds the views of either row kind. A header binds only head's fields and a business row
     * only the holder's own fields, so the other set stays null.
     */
    public static class OrderConfirmHolder extends RecyclerView.ViewHolder {
        /**
         * Address views of the header row, filled by the Head binder.
         */
        class Head {
            @Bind(R.id.tv_consignee)
            public TextView tv_consignee;
            @Bind(R.id.tv_phone)
            public TextView tv_phone;
            @Bind(R.id.tv_address)
            public TextView tv_address;
        }

        public Head head;
        @Bind(R.id.ll_pro_content_list)
        public LinearLayout ll_pro_content_list;
        @Bind(R.id.tv_post_price)
        public TextView tv_post_price;
        @Bind(R.id.et_post_msg)
        public EditText et_post_msg;

        @Bind(R.id.tv_business_name)
        public TextView tv_business_name;

        @Bind(R.id.tv_pro_num)
        public TextView tv_pro_num;
        @Bind(R.id.tv_tatol_price)
        public TextView tv_tatol_price;

        @Bind(R.id.rl_active_price)
        public RelativeLayout rl_active_price;
        @Bind(R.id.tv_active_name)
        public TextView tv_active_name;
        @Bind(R.id.tv_active_price)
        public TextView tv_active_price;
        @Bind(R.id.rl_post_money)
        public RelativeLayout rl_post_money;


        /**
         * These fields are package-private, which the generated binder in the same package can
         * still assign.
         */
        @Bind(R.id.tv_conpon)
        TextView mTvConpon;

        @Bind(R.id.tv_conpon_detail)
        TextView mTvConponDetail;
        @Bind(R.id.rl_conpon)
        RelativeLayout mRlConpon;

        @Bind(R.id.iv_post_choice)
        ImageView iv_post_choice;

        public OrderConfirmHolder(int viewType, View itemView, List<EditText> editList) {
            super(itemView);
            head = new Head();
            if (viewType == HEAD) {
                ButterKnife.bind(head, itemView);
            } else {
                ButterKnife.bind(this, itemView);
                // Registers this row's message box so getDec can read the first one.
                editList.add(et_post_msg);
            }
        }
    }
}
