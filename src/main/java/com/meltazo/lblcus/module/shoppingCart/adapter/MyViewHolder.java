/*
 * Caches the child views of one shopping cart list row for a RecyclerView, with one holder class
 * serving three row layouts. The constructor receives the inflated row and a type code, and looks
 * up only the views of that layout. Each holder therefore fills one of the three field groups
 * below and leaves the other two null. Callers must pass the same type code that chose the layout;
 * otherwise findViewById returns null for ids the layout lacks, or a cast fails.
 */
package com.meltazo.lblcus.module.shoppingCart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.common.ui.NoRequesSwipe;

/**
 * Package-private, so only classes in this adapter package can create it or read its
 * package-private view fields.
 */
class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v,int type) {
            super(v);
            // Type 1 binds the group header views, 2 the cart item views and 3 the views whose
            // names contain in. Any other value binds nothing, so every field stays null and the
            // first use of one throws NullPointerException.
            switch (type){
                case 1:
                    // Each cast must match the widget class the layout declares for that id, or a
                    // ClassCastException is thrown while the holder is being built.
                    tv_edit=(TextView)v.findViewById(R.id.tv_edit);
                    tv_item_name=(TextView)v.findViewById(R.id.tv_item_name);
                    cb_storename=(CheckBox)v.findViewById(R.id.cb_storename);
                    ll_business=(LinearLayout)v.findViewById(R.id.ll_business);
                    break;
                case 2:
                    ib_cart_delete=(ImageView)v.findViewById(R.id.ib_cart_delete);
                    cb_cart_item=(CheckBox)v.findViewById(R.id.cb_cart_item);
                    tv_pro_num=(TextView)v.findViewById(R.id.tv_pro_num);
                    tv_cart_edit_iteminfo=(TextView)v.findViewById(R.id.tv_cart_edit_iteminfo);
                    rl_cart_edit_iteminfo=(RelativeLayout) v.findViewById(R.id.rl_cart_edit_iteminfo);
                    tv_item_oldprice=(TextView) v.findViewById(R.id.tv_item_oldprice);
                    tv_item_count=(TextView) v.findViewById(R.id.tv_item_count);
                    iv_add=(ImageView) v.findViewById(R.id.iv_add);
                    iv_minus=(ImageView)v.findViewById(R.id.iv_minus);
                    ll_edit_num=(LinearLayout) v.findViewById(R.id.ll_edit_num);
                    sdv_item_image=(CBSimpleDraweeView) v.findViewById(R.id.sdv_item_image);
                    tv_item_price=(TextView) v.findViewById(R.id.tv_item_price);
                    tv_merchandi=(TextView) v.findViewById(R.id.tv_merchandise);
                    tv_cart_old_iteminfo=(TextView)v.findViewById(R.id.tv_cart_old_iteminfo);
                    ll_end_larg=(LinearLayout)v.findViewById(R.id.ll_end_larg);
                    v_end_line=(View)v.findViewById(R.id.v_end_line);
                    iv_end_white=(ImageView) v.findViewById(R.id.iv_end_white);
                    iv_set_class=(ImageView) v.findViewById(R.id.iv_set_class);
                    swipe=(NoRequesSwipe)v.findViewById(R.id.swipe);
                    tv_cart_delete=(TextView)v.findViewById(R.id.tv_cart_delete);
                    ll_cart_item=(LinearLayout)v.findViewById(R.id.ll_cart_item);
                    break;
                case 3:
                    sdv_in_image=(CBSimpleDraweeView)v.findViewById(R.id.sdv_in_image);
                    tv_in_title=(TextView)v.findViewById(R.id.tv_in_title);
                    tv_in_dec=(TextView)v.findViewById(R.id.tv_in_dec);
                    ll_in_end_larg=(LinearLayout)v.findViewById(R.id.ll_in_end_larg);
                    rl_in_footer_clear=(RelativeLayout)v.findViewById(R.id.rl_in_footer_clear);
                    iv_in_footer_clear=(ImageView)v.findViewById(R.id.iv_in_footer_clear);
                    break;
            }

        }

        //第一种类型控件
        TextView tv_edit;
        TextView tv_item_name;
        /**
         * Public, unlike its neighbours, so code outside this package can reach the store
         * checkbox.
         */
        public CheckBox cb_storename;
        LinearLayout ll_business;


        //第二种类型控件
        ImageView ib_cart_delete;//删除控件
        /**
         * Like every field in this group, null unless the holder was built with type 2.
         */
        CheckBox cb_cart_item;
        TextView tv_pro_num;
        TextView tv_cart_edit_iteminfo;
        RelativeLayout rl_cart_edit_iteminfo;
        TextView tv_item_oldprice;
        TextView tv_item_count;
        ImageView iv_add;
        ImageView iv_minus;
         LinearLayout ll_edit_num;
        CBSimpleDraweeView sdv_item_image;
        TextView tv_item_price;
        TextView tv_merchandi;
        TextView tv_cart_old_iteminfo;
        LinearLayout ll_end_larg;
        View v_end_line;
        ImageView iv_end_white;
        ImageView iv_set_class;
        NoRequesSwipe swipe;//侧滑控件
        TextView tv_cart_delete;//侧滑删除
        LinearLayout ll_cart_item;



        //第三种类型控件
        CBSimpleDraweeView sdv_in_image;
        /**
         * Filled only for type 3 rows; null in holders of the other two types.
         */
        TextView tv_in_title;
        TextView tv_in_dec;
        LinearLayout ll_in_end_larg;
        RelativeLayout rl_in_footer_clear;
        ImageView iv_in_footer_clear;


    }
