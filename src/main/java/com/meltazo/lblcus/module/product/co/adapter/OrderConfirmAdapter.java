/*
 * Shows an order-confirmation list in which position 0 is a head row with the delivery address,
 * and each later position is one shop's product group with its shipping, coupon, discount, message
 * and subtotal. Callers set state through fill (shops and mode), fillAddress and
 * fillConpounListMap, and each of these redraws the list. Binding and getTatolPrice read data and,
 * in cart mode (type 2), postInfos by shop index. Shipping and coupon choices are made elsewhere:
 * tapping a row posts a ChoicePostTypeInfo or ChoiceCoupon on the bus, and its callback writes the
 * choice back into postInfos, postType or the coupon maps, then redraws. Typed messages collect in
 * descMap, and getPostInfos and getTatolPrice read the gathered state.
 */
package com.meltazo.lblcus.module.product.co.adapter;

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
     * Values for the mode passed to fill. The code itself compares against the literal 2, which
     * equals CARTTYPE.
     */
    public static final int PRODUCTDETAILTYPE = 1;
    public static final int CARTTYPE = 2;

    /**
     * Only type 2 keeps a shipping choice per shop. Any other value uses the single postType for
     * every shop.
     */
    private int type;
    private List<ShoppingCartBean.BusinessShopCartListBean> data = new ArrayList<>();
    /**
     * View type of position 0. Every other position reports view type 0.
     */
    public static final int HEAD = 3;
    /**
     * One entry per shop at the same index as data, built only in cart mode. Its type is the
     * shipping choice, which starts at 0, and the entry carries the shop id, message and coupon id
     * out.
     */
    private final List<CartOderPostInfo> postInfos = new ArrayList<>();

    /**
     * Keyed by the shop id as a string, this holds all coupons offered to each shop and is handed
     * to the coupon picker.
     */
    private Map<String, List<ConpounList.CouponLBean>> mConpounList = new ArrayMap<>(10);
    /**
     * Uses the same keys and holds the coupon currently chosen for each shop. A shop without a key
     * here shows no coupon row and gets no coupon deduction.
     */
    private Map<String, ConpounList.CouponLBean> mConpounBeanListMap = new ArrayMap<>(10);

    // 0 需要运费
    private int postType;

    /**
     * Copies each shop's message text and chosen coupon id into postInfos before returning it.
     * The message typed for shop i is kept per shop index; a shop whose row was never drawn gets an
     * empty message. Returns an empty list outside cart mode.
     */
    public List<CartOderPostInfo> getPostInfos() {
        for (int i = 0; i < postInfos.size(); i++) {
            postInfos.get(i).setDesc(descMap.containsKey(i) ? descMap.get(i) : "");
            // Only shops with a chosen coupon get an id written here. Other entries keep whatever
            // couponId the picker callback left.
            if (mConpounBeanListMap.containsKey("" + postInfos.get(i).getBusinessid())) {
                postInfos.get(i).setCouponId("" + mConpounBeanListMap.get("" + postInfos.get(i).getBusinessid()).getID());
            }
        }
        return postInfos;
    }

    /**
     * Reads only the first shop's message. Empty if none has been typed yet.
     */
    public String getDec() {
        dec = descMap.containsKey(0) ? descMap.get(0) : "";
        return dec;
    }

    /**
     * Message text per shop, keyed by data index.
     */
    private final Map<Integer, String> descMap = new ArrayMap<>();
    private Context context;
    private String dec = "";

    public OrderConfirmAdapter(Context context) {
        this.context = context;
    }

    /**
     * Records each shop's coupon list and makes its first entry the chosen coupon. An existing
     * choice is kept only when its name is the empty string; any other existing choice is
     * replaced. With several shops, couponid ends as the id of the last default that was set.
     */
    public void fillConpounListMap(List<ConpounList> conpounList) {
        for (int i = 0; i < conpounList.size(); i++) {
            mConpounList.put("" + conpounList.get(i).getBusinessID(), conpounList.get(i).getCouponL());
            if (!mConpounBeanListMap.containsKey("" + conpounList.get(i).getBusinessID())
                    || !"".equals(mConpounBeanListMap.get("" + conpounList.get(i).getBusinessID()).getName())) {
                // The first entry becomes the default, so each shop's coupon list is expected to
                // hold at least one entry.
                mConpounBeanListMap.put("" + conpounList.get(i).getBusinessID(), conpounList.get(i).getCouponL().get(0));
                couponid = "" + conpounList.get(i).getCouponL().get(0).getID();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A single coupon id kept beside the per-shop map. It is set here and by the coupon picker
     * callback, where a coupon with business id 0 sets it to an empty string.
     */
    public String couponid = "0";

    /**
     * Null until fillAddress is called. While it is null, the head asks for an address, and every
     * shop row shows a placeholder shipping price with the shipping choice disabled.
     */
    private Address address = null;

    public void fillAddress(Address address) {
        this.address = address;
        notifyDataSetChanged();
    }

    /**
     * Reset to 0 by fill and by the shipping callback, and recomputed only by getTatolPrice.
     * Binding draws per-shop totals without changing it.
     */
    public double tatolPrice;

    /**
     * Replaces the shops and the mode, and clears messages and the total. postInfos is rebuilt
     * with every shop starting at shipping type 0, but only when type is 2.
     */
    public void fill(List<ShoppingCartBean.BusinessShopCartListBean> data, int type) {
        this.data = data;
        this.type = type;
        postInfos.clear();
        descMap.clear();
        tatolPrice = 0;
        if (type == 2) {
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
        // The head row inflates its own layout and gets no text watcher, since it has no message
        // box.
        if (viewType == HEAD) {
            return new OrderConfirmHolder(viewType, LayoutInflater.from(context).inflate(R.layout.item_prouct_order_head, parent, false));
        }
        // An item's message is kept per shop as it is typed.
        final OrderConfirmHolder holder = new OrderConfirmHolder(viewType, LayoutInflater.from(context).inflate(R.layout.item_prouct_order_item, parent, false));
        // The watcher is added once per holder, but a recycled holder serves different shops. It
        // therefore reads the current shop index from the EditText tag set during binding instead
        // of capturing a position.
        holder.et_post_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag check skips text changes made before the first bind, when no tag exists
                // yet. Restoring a saved message in binding also passes through here and stores
                // the same text under the same index.
                if (holder.et_post_msg.getTag() instanceof Integer) {
                    descMap.put((Integer) holder.et_post_msg.getTag(), s.toString());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head, so shop i sits at position i + 1.
        return position == 0 ? HEAD : 0;
    }

    @Override
    public void onBindViewHolder(OrderConfirmHolder holder, int position) {
        final int finalPosition;
        if (position == 0) {
            if (this.address == null) {
                holder.head.tv_phone.setVisibility(View.GONE);
                holder.head.tv_consignee.setText("请选择收货地址");
                holder.head.tv_address.setText("您还未选择收货地址");
            } else {
                holder.head.tv_phone.setVisibility(View.VISIBLE);
                holder.head.tv_phone.setText(this.address.getTel());
                holder.head.tv_consignee.setText(this.address.getName());
                holder.head.tv_address.setText(this.address.getAddress());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });
        } else {
            // Shifts past the head: position 3 maps to data index 2, which is the index used for
            // descMap, postInfos and the tag.
            finalPosition = position - 1;
            final ShoppingCartBean.BusinessShopCartListBean bean = data.get(finalPosition);
            holder.tv_business_name.setText(bean.getBusinessName());
            // The tag must be set before setText, so the watcher files the restored text under
            // this shop rather than under the shop the holder showed before.
            holder.et_post_msg.setTag(finalPosition);
            holder.et_post_msg.setText(descMap.containsKey(finalPosition) ? descMap.get(finalPosition) : "");
            // The discount row shows only when the shop has an activity name, but its activity
            // price is subtracted from the total below in every case.
            if (TextUtils.isEmpty(bean.getActiveName())) {
                holder.rl_active_price.setVisibility(View.GONE);
            } else {
                holder.rl_active_price.setVisibility(View.VISIBLE);
                holder.tv_active_name.setText(bean.getActiveName());
                holder.tv_active_price.setText(bean.getActivePrice() + "");
            }
            // needPost comes from the shop's own choice in cart mode and from the shared postType
            // otherwise. A value of 0 means shipping is charged.
            boolean needPost = false;
            if (type == 2) {
                if (postInfos.get(finalPosition).getType() == 0) {
                    needPost = true;
                }
            } else {
                if (postType == 0) {
                    needPost = true;
                }
            }
            if (address == null) {
                holder.tv_post_price.setText("-.-");
                holder.iv_post_choice.setVisibility(View.INVISIBLE);
                holder.rl_post_money.setClickable(false);
            } else {
                if (needPost) {
                    // A post price that is exactly the string "0.0" shows a fixed label and locks
                    // the choice. Any other string is shown with a currency sign and can be
                    // tapped.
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
                    holder.tv_post_price.setText("无运费");
                    holder.rl_post_money.setClickable(true);
                }

                // The bean's own type overrides the clickability set above. Type 0 locks the
                // shipping choice and hides the arrow, and any other type enables it, even when
                // shipping is free.
                if (bean.getType() == 0) {
                    holder.rl_post_money.setClickable(false);
                    holder.iv_post_choice.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_post_choice.setVisibility(View.VISIBLE);
                    holder.rl_post_money.setClickable(true);
                }
            }

            // The callback receives the new shipping type and stores it for this shop in cart
            // mode, or in postType otherwise. It then redraws all rows so their subtotals follow
            // the new choice.
            if (holder.rl_post_money.isClickable())
                holder.rl_post_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvide.getBusProvide().post(new ChoicePostTypeInfo(new ChoicePostTypeInfo.Callback() {
                            @Override
                            public void onCallback(int type) {
                                if (OrderConfirmAdapter.this.type == 2) {
                                    postInfos.get(finalPosition).setType(type);
                                } else {
                                    setPostType(type);
                                }
                                // The grand total is zeroed here; getTatolPrice recomputes it.
                                tatolPrice = 0;
                                notifyDataSetChanged();
                            }
                        }, bean.getPostPrice()));
                    }
                });

            double totalPrice = 0;

            int _temp = 0;

            // Product views are rebuilt on every bind, because a recycled holder may still show
            // another shop's products.
            holder.ll_pro_content_list.removeAllViews();
            for (int i = 0; i < bean.getShopList().size(); i++) {
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean _product = bean.getShopList().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.item_product_item, holder.ll_pro_content_list, false);

                CBSimpleDraweeView sdv_product_imag = ((CBSimpleDraweeView) view.findViewById(R.id.sdv_product_imag));
                TextView tv_pro_title = ((TextView) view.findViewById(R.id.tv_pro_title));
                TextView tv_size_name = ((TextView) view.findViewById(R.id.tv_size_name));
                TextView tv_pro_price = ((TextView) view.findViewById(R.id.tv_pro_price));
                TextView tv_pro_num = ((TextView) view.findViewById(R.id.tv_pro_num));

                holder.ll_pro_content_list.addView(view);

                sdv_product_imag.setImageURI(Uri.parse(_product.getProductPic()));

                tv_pro_title.setText(_product.getProductTitle());
                tv_size_name.setText(_product.getSkuName());
                tv_pro_price.setText("￥" + _product.getPrice());
                tv_pro_num.setText("x" + _product.getProductCount());

                // The subtotal sums price times count over the products. For example, 2 × 12.5
                // plus 1 × 30 gives 55.0, and _temp counts the items, 3 in that case.
                totalPrice += _product.getPrice() * _product.getProductCount();
                _temp += _product.getProductCount();
            }

            // Shipping is added only when it is charged. A post price that does not parse as a
            // number adds nothing, because the exception is caught and ignored.
            if (type == 2) {
                if (postInfos.get(finalPosition).getType() == 0) {
                    try {
                        totalPrice += Double.parseDouble(bean.getPostPrice());
                    } catch (Exception e) {
                    }
                }
            } else {
                if (getPostType() == 0) {
                    try {
                        totalPrice += Double.parseDouble(bean.getPostPrice());
                    } catch (Exception e) {
                    }
                }
            }
            // The coupon row appears only for shops that have a chosen coupon.
            if (mConpounBeanListMap.containsKey("" + bean.getBusinessID())) {
                holder.mRlConpon.setVisibility(View.VISIBLE);
                holder.mRlConpon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvide.getBusProvide().post(new ChoiceCoupon(mConpounList.get("" + bean.getBusinessID()),
                                new ChoiceCoupon.Callback() {
                                    @Override
                                    public void onCall(String bid, ConpounList.CouponLBean couponLBean) {
                                        // The picked coupon is stored under the id string the
                                        // picker returns. A coupon with business id 0 clears the
                                        // id. postInfos is written only when it is non-empty,
                                        // which means cart mode.
                                        mConpounBeanListMap.put(bid, couponLBean);
                                        if (couponLBean.getBusinessID() == 0) {
                                            couponid = "";
                                            if (postInfos.size() > 0) postInfos.get(finalPosition).setCouponId("");
                                        } else {
                                            couponid = "" + couponLBean.getID();
                                            if (postInfos.size() > 0)
                                                postInfos.get(finalPosition).setCouponId("" + couponLBean.getID());
                                        }
                                        notifyDataSetChanged();
                                    }
                                }));
                    }
                });
                ConpounList.CouponLBean conpounList = mConpounBeanListMap.get("" + bean.getBusinessID());
                // A coupon worth 0 is shown as not used, and its money of 0 still goes through the
                // subtraction below.
                if (conpounList.getMoney() == 0) {
                    holder.mTvConponDetail.setText("不使用");
                    holder.mTvConpon.setText("优惠券");
                } else {
                    holder.mTvConponDetail.setText("-" + conpounList.getMoney());
                    holder.mTvConpon.setText("优惠券：" + conpounList.getName());
                }
                // Worked example: a subtotal of 55.0 plus shipping of 10, minus a coupon of 5,
                // minus an activity price of 8, gives 52.0.
                totalPrice -= conpounList.getMoney();
            } else {
                holder.mRlConpon.setVisibility(View.GONE);
            }
            totalPrice -= bean.getActivePrice();

            holder.tv_pro_num.setText("共计" + _temp + "件商品");
            // The shown total never drops below 0: if the coupon and discount exceed the subtotal,
            // the row shows 0.
            if (totalPrice < 0) {
                totalPrice = 0;
            }
            holder.tv_tatol_price.setText("￥" + Helper.retain2(totalPrice));
        }
    }

    /**
     * Sums all shops without drawing anything. Unlike binding, it does not clamp a shop below 0.
     * Cart mode adds the post price unless a shop's type is 1 (pick-up). Other modes add it unless
     * postType is 1.
     */
    public double getTatolPrice() {
        tatolPrice = 0;
        // Each shop's price is worked out and then added. For example, shops at 52.0 and -3.0 give
        // 49.0 here, while the second row displays 0.
        for (int i = 0; i < this.data.size(); i++) {
            double price = 0;
            for (int j = 0; j < this.data.get(i).getShopList().size(); j++) {
                price += this.data.get(i).getShopList().get(j).getPrice() * this.data.get(i).getShopList().get(j).getProductCount();
            }
            if (type == 2) {
                // This relies on postInfos having one entry per shop, which fill provides in cart
                // mode.
                if (postInfos.get(i).getType() != 1) {
                    try {
                        price += Double.parseDouble(this.data.get(i).getPostPrice());
                    } catch (Exception e) {

                    }
                }
            } else {
                if (getPostType() != 1) {
                    try {
                        price += Double.parseDouble(this.data.get(i).getPostPrice());
                    } catch (Exception e) {

                    }
                }
            }
            // Same coupon and full-cut deduction as in binding.
            if (mConpounBeanListMap.containsKey("" + this.data.get(i).getBusinessID())) {
                ConpounList.CouponLBean conpounList = mConpounBeanListMap.get("" + this.data.get(i).getBusinessID());
                price -= conpounList.getMoney();
            }
            price -= this.data.get(i).getActivePrice();
            tatolPrice += price;
        }
        return tatolPrice;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the head, so an empty shop list still shows the address
        // row.
        return data.size() + 1;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    /**
     * One holder type serves both kinds of row. For the head, only the nested head is bound and
     * the shop-row fields stay null. For shop rows, head stays unbound.
     */
    public static class OrderConfirmHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_conpon)
        RelativeLayout mRlConpon;
        @Bind(R.id.tv_conpon)
        TextView mTvConpon;
        @Bind(R.id.tv_conpon_detail)
        TextView mTvConponDetail;
        @Bind(R.id.iv_post_choice)
        ImageView iv_post_choice;
        @Bind(R.id.tv_business_name)
        public TextView tv_business_name;
        @Bind(R.id.ll_pro_content_list)
        public LinearLayout ll_pro_content_list;
        @Bind(R.id.tv_post_price)
        public TextView tv_post_price;
        @Bind(R.id.et_post_msg)
        public EditText et_post_msg;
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
         * Always created, but its views are filled only when the holder is built for the HEAD
         * type.
         */
        public Head head = new Head();

        public OrderConfirmHolder(int viewType, View itemView) {
            super(itemView);
            if (viewType == HEAD) {
                ButterKnife.bind(head, itemView);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A non-static inner class that holds the head row's address views, bound through
         * ButterKnife in the holder constructor.
         */
        class Head {
            @Bind(R.id.tv_consignee)
            public TextView tv_consignee;
            @Bind(R.id.tv_phone)
            public TextView tv_phone;
            @Bind(R.id.tv_address)
            public TextView tv_address;
        }
    }
}
