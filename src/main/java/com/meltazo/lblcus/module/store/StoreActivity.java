/*
 * Opens a merchant page from the openId and bId extras. onCreate shows a wait indicator and asks
 * StoreModel for the merchant data, and the answer arrives at the @Subscribe handler
 * onStoreInfoEvent. That handler stores the data, sets the title and picks the fragment to show.
 * The public isMy field is read only in finish here, where it decides whether a result goes back
 * to the caller.
 */
package com.meltazo.lblcus.module.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.bean.StoreInfo;
import com.meltazo.lblcus.module.store.bean.StoreModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

/**
 * 商家页面：先取商家信息，实体店(Type 1)显示 LocalFragment，网店显示 NetFragment。
 * 从商品详情进入时带 pId，关闭时把该商品的收藏状态带回去。
 */
public class StoreActivity extends BaseActivity {

    /**
     * 商家信息，fragment 创建时读取
     */
    public StoreInfo mStoreInfo;
    /**
     * 打开本页面的商品 id，可为 null
     */
    public String pId;
    /**
     * 该商品在本页面改动后的收藏状态：1 收藏，2 取消；-1 未改动
     */
    public int isMy = -1;
    private String openId, bId;
    private StoreModel mController;

    public static void start(Context context, String openId, String businessId) {
        // Without a pId the caller gets no result back.
        start(context, openId, businessId, null);
    }

    public static void start(Context context, String openId, String businessId, String pId) {
        Intent starter = new Intent(context, StoreActivity.class);
        starter.putExtra("openId", openId);
        starter.putExtra("bId", businessId);
        starter.putExtra("pId", pId);
        // startActivityForResult needs an Activity; with a pId but a non-Activity context, the
        // page still opens but no result can be delivered.
        if (pId != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, ProductDetailActivity.REULSTCODE);
        } else {
            context.startActivity(starter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openId = getIntent().getStringExtra("openId");
        bId = getIntent().getStringExtra("bId");
        pId = getIntent().getStringExtra("pId");
        findViewById(R.id.ll_store_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mController = new StoreModel(this);
        showWait();
        // The wait indicator stays up until onStoreInfoEvent runs.
        mController.getStoreInfor(bId, openId);
    }

    @Subscribe
    public void onStoreInfoEvent(StoreInfo event) {
        dissmisWait();
        // On an error answer the page closes at once, before any fragment is added.
        if (ErrorUtils.showError(event, this)) {
            finish();
            return;
        }
        // This must be set before the transaction below, so the new fragment can find it.
        mStoreInfo = event.data.getReObj();
        ((TextView) findViewById(R.id.tv_store_title)).setText(mStoreInfo.getName());
        // Type 1 selects LocalFragment; every other value, including 0, gives NetFragment.
        Fragment fragment = mStoreInfo.getType() == 1 ? LocalFragment.newInstance(openId, bId) : NetFragment.newInstance(openId, bId);
        // commitAllowingStateLoss lets the swap happen even if the answer arrives after the
        // activity saved its state, and replace keeps a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_store, fragment).commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        // A result is set only when the page was opened for a product and its state changed: an
        // isMy of 1 is sent as 1 and 2 is sent as 0. setResult has to come before super.finish to
        // reach the caller.
        if (pId != null && isMy != -1) {
            Intent intent = new Intent();
            intent.putExtra(ProductDetailActivity.RESULTKEY, pId);
            intent.putExtra(ProductDetailActivity.RESULTMAKEKEY, isMy == 1 ? 1 : 0);
            setResult(ProductDetailActivity.REULSTCODE, intent);
        }
        super.finish();
    }

    @Override
    protected void setStatuVisiable(int visiable) {
        findViewById(R.id.v_statu).setVisibility(visiable);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_store;
    }
}
