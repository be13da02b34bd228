/*
 * Shows a shopping cart as a flat, swipeable RecyclerView list in which each store row is followed
 * by its product rows, with rows for invalid items at the end. fill() flattens a ShoppingCartBean
 * into the shared data list, and onBindViewHolder reads rows back by view type. The click handlers
 * change those same bean objects in place, so the checked and editable flags on stores and
 * products, plus the static edit mode, are the state every method shares. Selection changes go
 * upward through loopChildNodeState or the store checkbox handler to a CheckListener, which hears
 * the select-all state and each modification. Quantity, SKU and delete actions also call
 * ShoppingCartModel, and getCheckedList with removeAllChecked form the pair used to remove the
 * selected products.
 */
package com.meltazo.lblcus.module.shoppingCart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.shoppingCart.SetClassFragment;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartModel;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every row is one object in data, and its Java type decides its view type, so inserting any other
 * kind of object would be bound as a store row.
 */
public class ShoppingCartAdapter extends RecyclerSwipeAdapter<MyViewHolder> {

    /**
     * Returns the adapter's own list rather than a copy, so callers that change it must also
     * notify the adapter.
     */
    public List<Object> getData() {
        return data;
    }

    /**
     * View types returned by getItemViewType; EMPTY is produced only while data holds no rows.
     */
    public static final int PARENT = 1;
    public static final int CHILD = 2;
    public static final int INVALID = 3;
    public static final int EMPTY = 4;
    /**
     * Filled with a clone of the bean handed to fill(); the rows in data come from the bean that
     * was passed in, not from this clone.
     */
    private ShoppingCartBean mShoppingCartBean;
    /**
     * Flat row order: store, its products, next store, its products, and so on, then every invalid
     * item.
     */
    List<Object> data = new ArrayList<>();


    ShoppingCartModel cartController;
    /**
     * Not read anywhere in the code shown.
     */
    public boolean isModify = true;
    /**
     * The context is later cast to BaseActivity to show the SKU dialog, so it must be that kind of
     * activity.
     */
    public ShoppingCartAdapter(Context context, ShoppingCartModel cartController) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.cartController = cartController;
        // With stable ids on, the RecyclerView uses getItemId to match rows across data changes.
        setHasStableIds(true);
    }


    /**
     * Rebinds every row from data, which shows the in-memory values again after a failed request.
     */
    public void failure() {
        notifyDataSetChanged();
    }

    public void success() {

    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so a row's id changes whenever rows above it are inserted or
        // removed.
        return position;
    }

    /**
     * Rebuilds data from scratch: for two stores with 2 and 1 products and one invalid item, data
     * becomes store1, p1a, p1b, store2, p2a, invalid1 (six rows), and p1b and p2a are marked as
     * end children.
     */
    public void fill(ShoppingCartBean shoppingCartBean) {

        try {
            mShoppingCartBean = (ShoppingCartBean) shoppingCartBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        List<ShoppingCartBean.BusinessShopCartListBean> list = shoppingCartBean.getBusinessShopCartList();
        // Clearing and refreshing first drops the old rows, so the per-row insert notifications
        // below start from an empty list.
        data.clear();
        notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i));
            notifyItemInserted(data.size() - 1);
            for (int j = 0; j < list.get(i).getShopList().size(); j++) {
                data.add(list.get(i).getShopList().get(j));
                // Marks the last product of each store; onBindViewHolder uses this flag to pick
                // the separator drawn under the row.
                if (j + 1 == list.get(i).getShopList().size()) {
                    list.get(i).getShopList().get(j).setEndChild(true);
                }
                notifyItemInserted(data.size() - 1);
            }

        }
        // Invalid items have no store header and always go after every store group.
        List<ShoppingCartBean.Invalid> invalidList = shoppingCartBean.getIvalidList();
        for (int i = 0; i < invalidList.size(); i++) {
            data.add(invalidList.get(i));
            notifyItemInserted(data.size() - 1);
        }
    }


    /**
     * Adds count times price for checked product rows only; with checked rows of 2 at 9.5 and 1 at
     * 3.0 the total is 22.0. Store and invalid rows add nothing.
     */
    public double getTotalCartPrice() {
        double count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (getItemViewType(i) == CHILD) {
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean shopListBean = (ShoppingCartBean.BusinessShopCartListBean.ShopListBean) data.get(i);
                if (shopListBean.isCartChecked()) {
                    count += shopListBean.getProductCount() * shopListBean.getPrice();
                }
            }
        }
        return count;
    }

    /**
     * Counts every product row, checked or not; store and invalid rows are not counted.
     */
    public int getCartCount() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (getItemViewType(i) == CHILD) {
                count++;
            }
        }
        return count;
    }




    /**
     * Builds the selection to act on. A checked store is returned as-is with all its products. An
     * unchecked store is cloned, and the clone keeps only its checked products; the clone is
     * returned only if at least one of its products is checked.
     */
    public List<ShoppingCartBean.BusinessShopCartListBean> getCheckedList() {
        List<ShoppingCartBean.BusinessShopCartListBean> parent = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (getItemViewType(i) == PARENT) {
                ShoppingCartBean.BusinessShopCartListBean pBean = (ShoppingCartBean.BusinessShopCartListBean) data.get(i);
                if (pBean.isChecked()) {
                    parent.add(pBean);
                } else {

                    try {
                        ShoppingCartBean.BusinessShopCartListBean pBeanN = pBean.clone();

                        // The product list is read from the original store before the clone's list
                        // is cleared, so the checked products are taken from the source store.
                        List<ShoppingCartBean.BusinessShopCartListBean.ShopListBean> shopList = pBean.getShopList();
                        pBeanN.getShopList().clear();

                        for (int j = 0; j < shopList.size(); j++) {
                            if (shopList.get(j).isCartChecked()) {
                                pBeanN.getShopList().add(shopList.get(j));
                            }
                        }
                        // A store with no checked product leaves nothing in the result; for
                        // example, an unchecked store with 0 of 3 products checked is skipped.
                        if (pBeanN.getShopList().size() > 0) {
                            parent.add(pBeanN);
                        }

                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return parent;
    }

    /**
     * Expects the list built by getCheckedList. For each store it removes the product rows from
     * data, unlinks each product from the store that holds it, and removes the store row if data
     * contains it. Stores left without products are then dropped by removeBusinessid.
     */
    public void removeAllChecked(List<ShoppingCartBean.BusinessShopCartListBean> parent) {
        for (int i = 0; i < parent.size(); i++) {
            // Iterates over a copy because removeShop deletes from store product lists, and that
            // list may be the one being walked.
            List<ShoppingCartBean.BusinessShopCartListBean.ShopListBean> shops = new ArrayList<>(parent.get(i).getShopList());
            for (int j = 0; j < shops.size(); j++) {
                Object object = shops.get(j);
                if (object instanceof ShoppingCartBean.BusinessShopCartListBean.ShopListBean) {
                    // indexOf uses equals, and a product no longer in data is just skipped while
                    // still being unlinked below.
                    int index = data.indexOf(object);
                    if (index != -1) {
                        notifyItemRemoved(index);
                        data.remove(index);
                    }
                    removeShop((ShoppingCartBean.BusinessShopCartListBean.ShopListBean) object);
                }
            }
            Object object = parent.get(i);
            int index = data.indexOf(object);
            if (index != -1) {
                notifyItemRemoved(index);
                data.remove(index);
            }
        }

        // A partly selected store keeps its unselected products and stays; a store with all of its
        // products removed is deleted here.
        removeBusinessid();
    }

    /**
     * Unlinks the product, matched by reference, from every store row's product list in data; it
     * never removes rows from data itself.
     */
    private void removeShop(ShoppingCartBean.BusinessShopCartListBean.ShopListBean shop) {
        for (Iterator<Object> it = data.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            if (obj instanceof ShoppingCartBean.BusinessShopCartListBean) {
                ShoppingCartBean.BusinessShopCartListBean cartListBean = (ShoppingCartBean.BusinessShopCartListBean) obj;
                for (Iterator<ShoppingCartBean.BusinessShopCartListBean.ShopListBean> itSub = cartListBean.getShopList().iterator(); itSub.hasNext(); ) {
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean sub = itSub.next();
                    if (sub == shop) {
                        itSub.remove();
                    }
                }
            }
        }

    }

    // Drops stores that no longer hold any product.
    private void removeBusinessid() {
        // Uses the iterator to remove rows while walking data; product and invalid rows are never
        // touched.
        for (Iterator<Object> it = data.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            if (obj instanceof ShoppingCartBean.BusinessShopCartListBean) {
                ShoppingCartBean.BusinessShopCartListBean cartListBean = (ShoppingCartBean.BusinessShopCartListBean) obj;
                if (cartListBean.getShopList().size() <= 0) {
                    // The index is read before it.remove, so the removal is reported at the
                    // position the row had.
                    int index = data.indexOf(obj);
                    it.remove();
                    if (index != -1) {
                        notifyItemRemoved(index);
                    }


                }
            }
        }

    }

    /**
     * Sets the checked flag on every store and every product, then does one full refresh; invalid
     * rows have no checked flag and are left alone.
     */
    public void allPick(boolean type) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ShoppingCartBean.BusinessShopCartListBean) {
                ShoppingCartBean.BusinessShopCartListBean pBean = (ShoppingCartBean.BusinessShopCartListBean) data.get(i);
                pBean.setChecked(type);
                for (int j = 0; j < pBean.getShopList().size(); j++) {
                    pBean.getShopList().get(j).setCartChecked(type);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Scratch holder for the view inflated in onCreateViewHolder.
     */
    View view;

    /**
     * Static, so the mode is shared by every adapter instance. setEdit stores the type argument
     * here, a store's edit button sets it to 2, binding with 1 switches product rows to the
     * carEditable flag, and 0 resets store edit labels.
     */
    public static int edit = 0;

    /**
     * Sets the store editable flag and the product carEditable flag for all rows. During binding
     * each store row copies its own editable flag into its products' carEditable, so stores and
     * products stay in step.
     */
    public void setEdit(boolean e, int type) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ShoppingCartBean.BusinessShopCartListBean) {
                ShoppingCartBean.BusinessShopCartListBean pBean = (ShoppingCartBean.BusinessShopCartListBean) data.get(i);
                pBean.setEditable(e);
            } else if (data.get(i) instanceof ShoppingCartBean.BusinessShopCartListBean.ShopListBean) {
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean pBean = (ShoppingCartBean.BusinessShopCartListBean.ShopListBean) data.get(i);
                pBean.setCarEditable(e);
            }
        }
        notifyDataSetChanged();
        // Assigned after the refresh request, but still seen by the binding, since RecyclerView
        // rebinds on its next layout pass rather than inside notifyDataSetChanged.
        edit = type;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Store, product and invalid rows each have their own layout; MyViewHolder receives the
        // view type so it can look up the views of that layout.
        switch (viewType) {
            case PARENT:
                view = mInflater.inflate(R.layout.item_shoppingcart_store, parent, false);
                break;
            case CHILD:
                view = mInflater.inflate(R.layout.item_shoppingcart_items, parent, false);
                break;
            case INVALID:
                view = mInflater.inflate(R.layout.item_shoppingcart_invalid_items, parent, false);
                break;

        }
        MyViewHolder viewHolder = new MyViewHolder(view, viewType);
        return viewHolder;
    }


    /**
     * Binds by view type and attaches fresh click listeners on every bind. Each listener captures
     * the bean for that position, so the handlers always act on the row's current object.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final int type = getItemViewType(position);

        switch (type) {
            case CHILD: {

                final ShoppingCartBean.BusinessShopCartListBean.ShopListBean shop = (ShoppingCartBean.BusinessShopCartListBean.ShopListBean) data.get(position);


                // In the global mode (edit == 1) the carEditable flag decides the layout: the
                // quantity and SKU editors show, the delete button stays hidden and swiping is
                // off. Otherwise the product's own editable flag decides, and the delete button
                // also appears.
                if (edit == 1) {
                    if (shop.isCarEditable()) {
                        holder.swipe.setSwipeEnabled(false);
                        holder.swipe.requestLayout(true);
                        holder.ib_cart_delete.setVisibility(View.GONE);
                        holder.ll_edit_num.setVisibility(View.VISIBLE);
                        holder.rl_cart_edit_iteminfo.setVisibility(View.VISIBLE);


                        holder.tv_merchandi.setVisibility(View.GONE);
                        holder.tv_cart_old_iteminfo.setVisibility(View.GONE);
                        holder.tv_item_price.setVisibility(View.GONE);
                        holder.tv_item_oldprice.setVisibility(View.GONE);
                        holder.tv_item_count.setVisibility(View.GONE);
                    } else {
                        holder.swipe.setSwipeEnabled(true);
                        holder.ib_cart_delete.setVisibility(View.GONE);
                        holder.ll_edit_num.setVisibility(View.GONE);
                        holder.rl_cart_edit_iteminfo.setVisibility(View.GONE);
                        holder.tv_cart_old_iteminfo.setVisibility(View.VISIBLE);

                        holder.tv_merchandi.setVisibility(View.VISIBLE);
                        holder.tv_item_price.setVisibility(View.VISIBLE);
                        holder.tv_item_oldprice.setVisibility(View.VISIBLE);
                        holder.tv_item_count.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The per-product editable flag is set by the store's edit button, so only
                    // that store's products switch to edit layout.
                    if (shop.isEditable()) {
                        holder.swipe.setSwipeEnabled(false);
                        holder.swipe.requestLayout(true);
                        holder.ib_cart_delete.setVisibility(View.VISIBLE);
                        holder.ll_edit_num.setVisibility(View.VISIBLE);
                        holder.rl_cart_edit_iteminfo.setVisibility(View.VISIBLE);


                        holder.tv_merchandi.setVisibility(View.GONE);
                        holder.tv_cart_old_iteminfo.setVisibility(View.GONE);
                        holder.tv_item_price.setVisibility(View.GONE);
                        holder.tv_item_oldprice.setVisibility(View.GONE);
                        holder.tv_item_count.setVisibility(View.GONE);
                    } else {
                        holder.swipe.setSwipeEnabled(true);
                        holder.swipe.requestLayout(false);
                        holder.ib_cart_delete.setVisibility(View.GONE);
                        holder.ll_edit_num.setVisibility(View.GONE);
                        holder.rl_cart_edit_iteminfo.setVisibility(View.GONE);
                        holder.tv_cart_old_iteminfo.setVisibility(View.VISIBLE);

                        holder.tv_merchandi.setVisibility(View.VISIBLE);
                        holder.tv_item_price.setVisibility(View.VISIBLE);
                        holder.tv_item_oldprice.setVisibility(View.VISIBLE);
                        holder.tv_item_count.setVisibility(View.VISIBLE);
                    }
                }

                // This label is also the source of truth for the plus and minus handlers, which
                // parse it back as an integer.
                holder.tv_pro_num.setText(
                        "" + shop.getProductCount());
                holder.tv_item_count.setText(
                        "X" + shop.getProductCount());


                holder.tv_cart_edit_iteminfo.setText(shop.getSkuName());


                holder.tv_item_price.setText(
                        "¥ " + shop.getPrice());
                holder.tv_item_oldprice.setText(
                        "¥ " + shop.getOldPrice());
                // Strikes through the old price so it reads as the original price.
                holder.tv_item_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                holder.tv_merchandi.setText(shop.getProductTitle());
                holder.tv_cart_old_iteminfo.setText(shop.getSkuName());

                holder.sdv_item_image.setImageURI(Uri.parse(shop.getProductPic()));

                holder.cb_cart_item.setChecked(shop.isCartChecked());

                // Product details open only when the row is not in any edit state, so taps during
                // editing do nothing.
                View.OnClickListener gotoProClick = new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        if (!shop.isEditable() && edit != 1) {
                            Intent i = new Intent(mContext, ProductDetailActivity.class);
                            i.putExtra("pid", shop.getProductID() + "");
                            mContext.startActivity(i);
                        }
                    }
                };
                holder.itemView.setOnClickListener(gotoProClick);
                holder.ll_cart_item.setOnClickListener(gotoProClick);
                holder.cb_cart_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox has already toggled when the click arrives, so its new
                        // state is copied into the bean and then passed up to the store row.
                        boolean isChecked = holder.cb_cart_item.isChecked();
                        shop.setCartChecked(isChecked);
                        int bid = shop.getBusinessID();
                        loopChildNodeState(isChecked, bid);
                        if (checkListener != null) {
                            checkListener.onCheckModify(true);
                        }
                    }
                });
                // All three separators are reset first because holders are reused. The last
                // product of a store gets the end line if it is the last row of the whole list and
                // the large gap otherwise; any other product gets the thin white divider.
                holder.v_end_line.setVisibility(View.GONE);
                holder.ll_end_larg.setVisibility(View.GONE);
                holder.iv_end_white.setVisibility(View.GONE);
                if (shop.isEndChild()) {
                    if (position + 1 == getItemCount()) {
                        holder.v_end_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_end_larg.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.iv_end_white.setVisibility(View.VISIBLE);
                }


                holder.iv_set_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog changes the product's SKU. Its callback writes the new text
                        // into both SKU labels and sends the product id, current count, SKU ids
                        // and cart id to the server.
                        SetClassFragment fragment = SetClassFragment.newInstance(shop, new SetClassFragment.Callback() {
                            @Override
                            public void callBack(String text) {
                                if (checkListener != null) {
                                    checkListener.onCheckModify(true);
                                }
                                holder.tv_cart_old_iteminfo.setText(text);
                                holder.tv_cart_edit_iteminfo.setText(text);
                                notifyDataSetChanged();
                                cartController.updateShopCart(shop.getProductID() + "", shop.getProductCount() + "", shop.getSkuIDS(), shop.getID() + "");
                            }
                        });

                        fragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "SetClassFragment");
                    }
                });

                holder.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks the next count against the buy limit, where 0 means no limit.
                        // With a limit of 3, a shown 2 becomes 3 and is saved, while a shown 3
                        // would become 4 and is ignored.
                        int num = Integer.valueOf(holder.tv_pro_num.getText().toString());

                        num++;
                        // The count label, the bean and the server update change only when the
                        // limit check passes; otherwise nothing changes.
                        if (shop.getBuyLimit() == 0 || num <= shop.getBuyLimit()) {
                            holder.tv_pro_num.setText("" + num);
                            shop.setProductCount(num);
                            if (checkListener != null) {
                                checkListener.onCheckModify(true);
                            }
                            cartController.updateShopCart(shop.getProductID() + "", shop.getProductCount() + "", shop.getSkuIDS(), shop.getID() + "");
                        }
                    }


                });

                holder.iv_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int num = Integer.valueOf(holder.tv_pro_num.getText().toString());

                        num--;
                        // The count never drops below 1; a shown 1 would become 0 and is ignored,
                        // so removing a product goes through delete.
                        if (num >= 1) {
                            holder.tv_pro_num.setText("" + num);
                            shop.setProductCount(num);

                            if (checkListener != null) {
                                checkListener.onCheckModify(true);
                            }
                            cartController.updateShopCart(shop.getProductID() + "", shop.getProductCount() + "", shop.getSkuIDS(), shop.getID() + "");
                        }
                    }
                });


                // Swipe-row delete button shown in per-store edit mode; it does the same removal
                // as the swipe action below.
                holder.ib_cart_delete.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {

                        // Order matters: the product is unlinked from its store first, so
                        // removeBusinessid sees the store as empty when it was the last product.
                        // Then data.remove(Object) drops the row itself.
                        removeShop(shop);
                        data.remove(shop);
                        removeBusinessid();
                        holder.swipe.close();
                        notifyDataSetChanged();
                        if (checkListener != null) {
                            checkListener.onCheckModify(true);
                        }

                        cartController.delShopCart(shop.getProductID() + "", shop.getProductCount() + "", shop.getSkuIDS(), shop.getID() + "");

                    }
                });

                // The button revealed by swiping; it removes the row locally first and then sends
                // the delete to the server with the product's fields.
                holder.tv_cart_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        removeShop(shop);
                        data.remove(shop);
                        holder.swipe.close();
                        removeBusinessid();
                        notifyDataSetChanged();
                        if (checkListener != null) {
                            checkListener.onCheckModify(true);
                        }


                        cartController.delShopCart(shop.getProductID() + "", shop.getProductCount() + "", shop.getSkuIDS(), shop.getID() + "");

                    }
                });
                break;
            }
            // A store row's checkbox drives all of that store's products and then recomputes the
            // select-all state.
            case PARENT: {

                final ShoppingCartBean.BusinessShopCartListBean bean = (ShoppingCartBean.BusinessShopCartListBean) data.get(position);


                holder.cb_storename.setChecked(bean.isChecked());

                // Unchecking reports select-all as false at once. Checking scans the other stores:
                // the first unchecked one reports false and stops. For stores A (just checked), B
                // (checked) and C (unchecked), reaching C reports false; if every store is
                // checked, true is reported.
                holder.cb_storename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isChecked = holder.cb_storename.isChecked();
                        bean.setChecked(isChecked);
                        for (int i = 0; i < bean.getShopList().size(); i++) {
                            bean.getShopList().get(i).setCartChecked(isChecked);
                        }

                        if (!isChecked) {
                            if (checkListener != null) {
                                checkListener.checked(false);
                                checkListener.onCheckModify(true);
                            }
                            notifyDataSetChanged();
                            return;
                        }
                        boolean isChecked_partent = false;


                        // Walks the rows by index, and only store rows take part in the check.
                        for (int i = 0; i < getItemCount(); i++) {
                            int type = getItemViewType(i);
                            switch (type) {
                                case PARENT:

                                    ShoppingCartBean.BusinessShopCartListBean bean2 = (ShoppingCartBean.BusinessShopCartListBean) data.get(i);
                                    if (bean2.getBusinessID() != bean.getBusinessID()) {
                                        isChecked_partent = bean2.isChecked();
                                        if (!isChecked_partent) {
                                            if (checkListener != null) {
                                                checkListener.checked(false);
                                                checkListener.onCheckModify(true);
                                            }
                                            notifyDataSetChanged();
                                            return;
                                        }
                                    } else {
                                        if (isChecked) {
                                            isChecked_partent = true;
                                        } else {
                                            isChecked_partent = false;
                                        }
                                    }

                                    break;
                            }
                        }
                        // Reaching this line means no other store returned early, so the flag is
                        // true whenever this store was just checked, even when it is the only
                        // store.
                        if (isChecked_partent && checkListener != null) {
                            checkListener.checked(true);
                            checkListener.onCheckModify(true);
                        }
                        notifyDataSetChanged();
                    }
                });


                // Copies the store's editable flag into each product's carEditable; this runs
                // before product rows of this store bind, since they sit below it.
                if (bean.isEditable()) {
                    holder.tv_edit.setVisibility(View.GONE);
                    for (int i = 0; i < bean.getShopList().size(); i++) {
                        bean.getShopList().get(i).setCarEditable(true);
                    }

                } else {
                    holder.tv_edit.setVisibility(View.VISIBLE);
                    for (int i = 0; i < bean.getShopList().size(); i++) {
                        bean.getShopList().get(i).setCarEditable(false);
                    }
                }
                // Opens the store page only outside edit mode, using the store's open id and its
                // numeric id as a string.
                holder.ll_business.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!bean.isEditable()) {
                            StoreActivity.start(mContext,bean.getBusinessOpenID(),bean.getBusinessID()+"");
                        }
                    }
                });
                holder.tv_item_name.setText(bean.getBusinessName());

                // Toggles per-store editing by comparing the label text with the first of two
                // fixed labels, then flips every product's editable flag to match. Listeners hear
                // about the change only when editing ends.
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Leaving global mode 1 makes product rows follow their own editable flags
                        // again.
                        edit = 2;
                        if (holder.tv_edit.getText().equals("编辑")) {
                            holder.tv_edit.setText("完成");
                            for (int i = 0; i < bean.getShopList().size(); i++) {
                                bean.getShopList().get(i).setEditable(true);
                            }
                            notifyDataSetChanged();
                        } else {
                            holder.tv_edit.setText("编辑");
                            for (int i = 0; i < bean.getShopList().size(); i++) {
                                bean.getShopList().get(i).setEditable(false);
                            }
                            notifyDataSetChanged();
                            if (checkListener != null) {
                                checkListener.onCheckModify(true);
                            }
                        }


                    }
                });
                // A reused holder could still show the other label, so mode 0 resets it to the
                // first label.
                if (edit == 0) {
                    holder.tv_edit.setText("编辑");
                }

                break;
            }
            // Invalid rows show only image, title and reason; the last one also carries the
            // clear-all footer.
            case INVALID: {


                final ShoppingCartBean.Invalid bean = (ShoppingCartBean.Invalid) data.get(position);

                holder.sdv_in_image.setImageURI(bean.getProductPic());
                holder.tv_in_title.setText(bean.getProductTitle());
                holder.tv_in_dec.setText(bean.getIvalidInfo());


                // Both footers are hidden first because holders are reused, and then exactly one
                // is shown depending on whether this is the final row.
                holder.rl_in_footer_clear.setVisibility(View.GONE);
                holder.ll_in_end_larg.setVisibility(View.GONE);
                if (position + 1 == getItemCount()) {
                    holder.rl_in_footer_clear.setVisibility(View.VISIBLE);
                    holder.rl_in_footer_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds a comma-joined id list of all invalid rows and removes them
                            // from data. For ids 11 and 12 the builder holds "11,12," and the
                            // trailing comma is stripped to give "11,12".
                            StringBuilder sb = new StringBuilder();

                            List<Object> objects = new ArrayList<Object>();
                            for (int i = 0;i<data.size();i++){
                                if(data.get(i)instanceof ShoppingCartBean.Invalid){
                                    ShoppingCartBean.Invalid invalid =  (ShoppingCartBean.Invalid) data.get(i);
                                    sb.append(invalid.getID()+",");
                                    objects.add(data.get(i));
                                }
                            }
                            // Rows are gathered first and removed afterwards, so the index loop
                            // above never runs over a list that is shrinking.
                            for (int i = 0;i<objects.size();i++){
                               int index =  data.indexOf(objects.get(i));
                                data.remove(index);
                            }

                            notifyDataSetChanged();

                            String cids = sb.toString();
                            // The server call is made only when at least one invalid id was
                            // collected.
                            if(cids.contains(",")){
                                cids = cids.substring(0,cids.length()-1);
                                cartController.delMulitShopCart(cids);
                            }

                        }
                    });
                } else {

                    holder.ll_in_end_larg.setVisibility(View.VISIBLE);
                }

                break;
            }

        }

    }

    /**
     * Adds a layout for the EMPTY view type, which getItemViewType returns while data is empty;
     * every other type is passed to the base adapter.
     */
    public static class EmptyCartAdapter extends ShoppingCartAdapter {

        public EmptyCartAdapter(Context context, ShoppingCartModel cartController) {
            super(context, cartController);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == EMPTY) {
                return new MyViewHolder(mInflater.inflate(R.layout.item_home_shopping_cart_empty, parent, false), viewType);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Every row uses the same swipe layout id, which the swipe library needs to find each row's
     * swipe container.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Used to start activities and, cast to BaseActivity, to show the SKU dialog.
     */
    protected Context mContext;
    protected LayoutInflater mInflater;


    /**
     * Receives selection changes from the adapter's click handlers.
     */
    public interface CheckListener {
        /**
         * Receives the computed select-all state: false when any store is unchecked, and true once
         * every store is checked.
         */
        public void checked(boolean ischeck);


        /**
         * In the code shown it is always called with true, after any change to selection,
         * quantity, SKU, edit mode or deletion.
         */
        public void onCheckModify(boolean isModify);
    }

    private CheckListener checkListener;

    // Updates the store checkbox and the select-all state after a product checkbox changes.
    private void loopChildNodeState(boolean isChecked, int bid) {
        // Only the store matching the business id acts. Unchecking a product clears the store and
        // reports select-all as false. Checking it marks the store only if all of the store's
        // products are now checked, e.g. the third of three. The store then reports true if every
        // store is checked.
        boolean isChecked_partent = false;
        for (int i = 0; i < getItemCount(); i++) {
            int type = getItemViewType(i);
            switch (type) {

                case PARENT:

                    ShoppingCartBean.BusinessShopCartListBean bean = (ShoppingCartBean.BusinessShopCartListBean) data.get(i);

                    if (bean.getBusinessID() != bid) {
                        isChecked_partent = bean.isChecked();
                    } else {
                        // The other products' flags are not touched; only the store's flag and the
                        // select-all state drop.
                        if (!isChecked) {
                            bean.setChecked(isChecked);
                            notifyDataSetChanged();
                            if (checkListener != null) {
                                checkListener.checked(false);
                            }
                            return;
                        }
                        // Stays false for a store with no products, so such a store is never
                        // marked checked here.
                        boolean isChecked_Child = false;
                        for (int j = 0; j < bean.getShopList().size(); j++) {
                            if (!bean.getShopList().get(j).isCartChecked()) {
                                isChecked_Child = false;
                                break;
                            } else {
                                isChecked_Child = true;
                            }
                        }
                        // When the store is not fully checked, the scan moves on with no refresh
                        // or listener call; the product checkbox already shows its own state.
                        if (isChecked_Child) {
                            bean.setChecked(isChecked);
                            if (allStoresChecked()) {
                                if (checkListener != null) {
                                    checkListener.checked(true);
                                }
                            }

                            notifyDataSetChanged();
                            return;
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Returns true when no store row is unchecked, so product and invalid rows are ignored, and an
     * empty list counts as all checked.
     */
    private boolean allStoresChecked() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ShoppingCartBean.BusinessShopCartListBean
                    && !((ShoppingCartBean.BusinessShopCartListBean) data.get(i)).isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // An empty cart still yields one row, so the EMPTY placeholder can be shown.
        if (data.size() == 0) return 1;
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return EMPTY;
        }
        Object obj = data.get(position);
        // Any object that is neither a product nor an invalid item is treated as a store row.
        if (obj instanceof ShoppingCartBean.BusinessShopCartListBean.ShopListBean) {
            return CHILD;
        } else if (obj instanceof ShoppingCartBean.Invalid) {
            return INVALID;
        }

        return PARENT;


    }

    /**
     * The listener may stay null, and every call site checks for null first.
     */
    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Passes layout through to LinearLayoutManager but catches IndexOutOfBoundsException during
     * child layout, so a pass that hits one is logged instead of crashing the app.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {


        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }


}
