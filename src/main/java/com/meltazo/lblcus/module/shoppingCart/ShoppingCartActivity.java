/*
 * Standalone shopping cart screen. ShoppingCartAdapter lists stores and their items, the user
 * switches between checkout mode and edit (delete) mode, and the title count and total price
 * follow the adapter. ShoppingCartModel requests are answered asynchronously as Otto events
 * delivered to the @Subscribe methods, which refill the adapter and save the cart count.
 * adapter.isModify is the shared flag: onSubmit sets it, and onStart consumes it to reload the
 * cart after a delete or after returning from order confirmation. The text of tv_cart_edit doubles
 * as the mode state that onSubmit reads.
 */
package com.meltazo.lblcus.module.shoppingCart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.module.product.co.ConfirmOrerActivity;
import com.meltazo.lblcus.module.shoppingCart.adapter.ShoppingCartAdapter;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.Helper;
import com.meltazo.lblcus.utils.IOUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.CheckListener {

    @Bind(R.id.v_statu)
    public View v_statu;

    @Bind(R.id.tv_submit)
    public TextView tv_submit;

    @Bind(R.id.tv_title)
    public TextView tv_title;

    @Bind(R.id.cb_allpick)
    public CheckBox cb_allpick;

    @Bind(R.id.tv_total_price)
    public TextView tv_total_price;

    /**
     * These three views are looked up with findViewById in onCreate rather than bound, so they are
     * null until onCreate runs.
     */
    ImageView ib_cart_back;

    TextView tv_cart_edit;

    RecyclerView recyclerView;

    /**
     * Created in onCreate. onStart reads adapter.isModify, which works because Android runs
     * onCreate before onStart.
     */
    ShoppingCartAdapter adapter;

    ShoppingCartModel shoppingCartController;

    @Override
    protected Object getContent() {
        return R.layout.activity_shopping_cart;
    }

    public static void newInstance(Context context) {
        Intent vIntent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(vIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shoppingCartController = new ShoppingCartModel(this);
        recyclerView = (RecyclerView) findViewById(R.id.store_list);
        ib_cart_back = (ImageView) findViewById(R.id.ib_cart_back);
        tv_cart_edit = (TextView) findViewById(R.id.tv_cart_edit);
        tv_cart_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the mode. "编辑" means checkout mode, so a tap enters edit mode,
                // switches the adapter and turns the submit button into the delete action. Any
                // other text switches back.
                if (tv_cart_edit.getText().equals("编辑")) {
                    tv_cart_edit.setText("完成");
                    adapter.setEdit(true, 1);
                    tv_submit.setText("删除");
                } else {
                    tv_cart_edit.setText("编辑");
                    adapter.setEdit(false, 2);
                    tv_submit.setText("结算");
                }
            }
        });
        cb_allpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick fires, so isChecked is the new state.
                // It is passed to adapter.allPick, then the total is recomputed.
                boolean isChecked = cb_allpick.isChecked();
                adapter.allPick(isChecked);
                onCheckModify(isChecked);
            }
        });
        ib_cart_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ShoppingCartAdapter.EmptyCartAdapter(this, shoppingCartController);
        recyclerView.setAdapter(adapter);
        adapter.setCheckListener(this);
        recyclerView.setLayoutManager(new ShoppingCartAdapter.WrapContentLinearLayoutManager(this));

    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // In edit mode the checked stores are deleted. Every item ID under each checked store is
        // joined with commas and the trailing comma is cut, e.g. items 5, 6 and 9 give "5,6,9".
        // Rows are removed locally before the server call, and isModify makes the next onStart
        // reload the cart.
        if (tv_cart_edit.getText().equals("完成")) {
            List<ShoppingCartBean.BusinessShopCartListBean> checkedList = adapter.getCheckedList();
            if (checkedList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < checkedList.size(); i++) {
                    for (int j = 0; j < checkedList.get(i).getShopList().size(); j++) {
                        sb.append(checkedList.get(i).getShopList().get(j).getID() + ",");
                    }
                }
                adapter.removeAllChecked(checkedList);
                String cids = sb.toString();
                cids = cids.substring(0, cids.length() - 1);
                shoppingCartController.delMulitShopCart(cids);
                adapter.isModify = true;
            }
        } else {
            // In checkout mode the checked stores go to order confirmation. isModify makes the
            // cart reload when this activity starts again on return.
            List<ShoppingCartBean.BusinessShopCartListBean> checkedList = adapter.getCheckedList();
            if (checkedList.size() > 0) {
                adapter.isModify = true;
                ConfirmOrerActivity.newInstance(this, checkedList, 2);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cart reloads only when a delete or checkout marked it as changed. The flag is
        // cleared before the request, so one change triggers one reload.
        if (adapter.isModify) {
            cb_allpick.setChecked(false);
            adapter.isModify = false;
            showWait();
            shoppingCartController.getShopCart();
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }


    @Subscribe
    public void onDataEvent(ShoppingCartBean event) {
        dissmisWait();
        // The response is used only when showError returns false. Then the adapter is refilled,
        // and the count from the response is shown and saved.
        if (!ErrorUtils.showError(event, this)){
            ShoppingCartBean data=event.data;
            adapter.fill(data.getReObj());
            tv_title.setText("购物车("+data.getReObj().getShopCartCount()+")");
            tv_total_price.setText("￥"+Helper.retain2(adapter.getTotalCartPrice()));
            SystemUtils.saveCartNum(getContext(),data.getReObj().getShopCartCount());
        }
    }

    @Subscribe
    public void onUpdateEvent(BaseResponseBean event){
        // This event answers a delete or update. The title, total and saved count come from the
        // adapter's local state, which removeAllChecked already changed, so they refresh even when
        // showError reports a failure.
        ErrorUtils.showError(event,this,"操作失败，网络异常");
        int count=adapter.getCartCount();
        tv_title.setText("购物车("+count+")");
        tv_total_price.setText("￥"+Helper.retain2(adapter.getTotalCartPrice()));
        SystemUtils.saveCartNum(getContext(),count);
    }

    @Override
    protected void onDestroy() {
        // Removes cart_list.data under IOUtils.APPPATH when the screen is destroyed.
        File file = new File(IOUtils.APPPATH.getPath(), "cart_list.data");
        if (file.exists()) {
            file.delete();
        }
        super.onDestroy();
    }

    @Override
    public void checked(boolean isChecked) {
        // The adapter calls this with its all-selected state. The total is refreshed only when
        // that state becomes true; on false it is left as is.
        cb_allpick.setChecked(isChecked);
        if (isChecked){
            tv_total_price.setText("￥"+Helper.retain2(adapter.getTotalCartPrice()));
        }
    }

    @Override
    public void onCheckModify(boolean isChecked) {
        // The flag is ignored. The total is always recomputed from the adapter, rounded by
        // Helper.retain2 and shown after a ￥ sign.
        tv_total_price.setText("￥"+Helper.retain2(adapter.getTotalCartPrice()));
    }
}
