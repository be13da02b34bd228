/*
 * Cart tab shown inside a host activity. It offers the same store list, edit/checkout toggle and
 * price total as ShoppingCartActivity, but runs on fragment callbacks. The generated binder
 * injects the views, onCreateViewed sets them up, and Otto events answering ShoppingCartModel
 * requests fill them. The cart reloads when the fragment becomes visible again, and when onStart
 * or conn finds adapter.isModify set.
 */
package com.meltazo.lblcus.module.shoppingCart;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.reciever.NetWorkReciever;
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

public class ShoppingCartFragment extends BaseFragment implements ShoppingCartAdapter.CheckListener,NetWorkReciever.ConnStateListener{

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

    @Bind(R.id.store_list)
    public RecyclerView recyclerView;

    @Bind(R.id.tv_cart_edit)
    public TextView tv_cart_edit;

    /**
     * Set to INVISIBLE rather than GONE, so it keeps its layout space while hidden.
     */
    @Bind(R.id.rl_shop_statu)
    RelativeLayout mRlShopStatu;

    ShoppingCartAdapter adapter;

    ShoppingCartModel shoppingCartController;

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Opens ShoppingCartActivity, not this fragment, so callers get the standalone cart screen.
     */
    public static void newInstance(Context context) {
        Intent vIntent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(vIntent);
    }

    @Override
    public void onCreateViewed(View root) {
        // The model and adapter take the host activity as context, so the fragment must be
        // attached when this runs.
        shoppingCartController = new ShoppingCartModel(getActivity());
        tv_cart_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the mode. "编辑" switches to edit mode with a delete action, and
                // any other text returns to checkout mode.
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
                boolean isChecked = cb_allpick.isChecked();
                adapter.allPick(isChecked);
                // onCheckModify ignores its argument. Passing true still just recomputes the total
                // after allPick has updated the rows.
                onCheckModify(true);
            }
        });
        adapter = new ShoppingCartAdapter.EmptyCartAdapter(getActivity(), shoppingCartController);
        recyclerView.setAdapter(adapter);
        adapter.setCheckListener(this);
        recyclerView.setLayoutManager(new ShoppingCartAdapter.WrapContentLinearLayoutManager(getActivity()));

    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // Same flow as the activity. Edit mode joins every item ID of the checked stores with
        // commas, e.g. "3,4," trimmed to "3,4", removes those rows locally, asks the server to
        // delete them and flags a reload. Checkout mode opens order confirmation and flags a
        // reload for the return.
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
            List<ShoppingCartBean.BusinessShopCartListBean> checkedList = adapter.getCheckedList();
            if (checkedList.size() > 0) {
                adapter.isModify = true;
                ConfirmOrerActivity.newInstance(getActivity(), checkedList, 2);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Select-all is cleared on every start, even when no reload follows.
        cb_allpick.setChecked(false);
        if (adapter.isModify) {

            adapter.isModify = false;
            showWait();
            shoppingCartController.getShopCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the screen resets to checkout mode and always
        // refetches the cart, without the wait indicator. setEdit gets 0 here, where the toggle
        // passes 1 or 2.
        if (!hidden) {
            cb_allpick.setChecked(false);
            tv_cart_edit.setText("编辑");
            adapter.setEdit(false, 0);
            tv_submit.setText("结算");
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
        // When showError returns true, the response is not used; only the bar's visibility is
        // updated from the data already in the adapter. Otherwise the adapter is refilled, and the
        // count is shown and saved.
        if (ErrorUtils.showError(event, getActivity())){
            if (adapter.getData().size()==0){
                mRlShopStatu.setVisibility(View.INVISIBLE);
            }else {
                mRlShopStatu.setVisibility(View.VISIBLE);
            }

        }else{
            ShoppingCartBean data = event.data;
            adapter.fill(data.getReObj());
            tv_title.setText("购物车(" + data.getReObj().getShopCartCount() + ")");
            tv_total_price.setText("￥" + Helper.retain2(adapter.getTotalCartPrice()));
            SystemUtils.saveCartNum(getContext(), data.getReObj().getShopCartCount());
            //判断购物车没有数据的时候隐藏按钮
            if (adapter.getData().size()==0){
                mRlShopStatu.setVisibility(View.INVISIBLE);
            }else {
                mRlShopStatu.setVisibility(View.VISIBLE);
            }
        }
    }
    @Subscribe
    public void onUpdateEvent(BaseResponseBean event) {
        // The title, total and saved count come from the adapter's local state, already changed by
        // removeAllChecked, so they refresh whether or not showError reports a failure.
        ErrorUtils.showError(event, getActivity(), "操作失败，网络异常");
        int count = adapter.getCartCount();
        tv_title.setText("购物车(" + count + ")");
        tv_total_price.setText("￥" + Helper.retain2(adapter.getTotalCartPrice()));
        SystemUtils.saveCartNum(getContext(), count);
        //判断购物车没有数据的时候隐藏按钮
        if (adapter.getData().size()==0){
            mRlShopStatu.setVisibility(View.INVISIBLE);
        }else {
            mRlShopStatu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Removes cart_list.data under IOUtils.APPPATH when the fragment is destroyed.
        File file = new File(IOUtils.APPPATH.getPath(), "cart_list.data");
        if (file.exists()) {
            file.delete();
        }
        super.onDestroy();
    }

    @Override
    public void checked(boolean isChecked) {
        // Mirrors the adapter's all-selected state in the box. The total is refreshed only when
        // that state becomes true.
        cb_allpick.setChecked(isChecked);
        if (isChecked) {
            tv_total_price.setText("￥" + Helper.retain2(adapter.getTotalCartPrice()));
        }
    }

    @Override
    public void onCheckModify(boolean isChecked) {
        tv_total_price.setText("￥" + Helper.retain2(adapter.getTotalCartPrice()));
    }

    @Override
    public void disconn() {
    }

    @Override
    public void conn() {
        // Same reload rule as onStart: clear select-all and refetch only if a change is pending.
        // The flag is cleared first, so the change reloads once.
        cb_allpick.setChecked(false);
        if (adapter.isModify) {

            adapter.isModify = false;
            showWait();
            shoppingCartController.getShopCart();
        }
    }
}
