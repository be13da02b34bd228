/*
 * Shows the paid order's result list after payment, polling PayModel until a usable reply arrives.
 * onCreate sends the first request and schedules pollRunnable on the list view. onDataEvent takes
 * each PayResultDetail reply, fills the adapter and sets hasData, which stops further polls.
 * hasData and questCount are the state that the runnable and the handler share.
 */
package com.meltazo.lblcus.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.pay.adapter.PayOrderResultAdapter;
import com.meltazo.lblcus.module.pay.bean.PayModel;
import com.meltazo.lblcus.module.pay.bean.PayResultDetail;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PayResultActivity extends BaseActivity {
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.rv_pro_list)
    public RecyclerView rv_pro_list;
    PayOrderResultAdapter adapter;
    PayModel controller;
    String oId;
    boolean hasData;
    /**
     * The number of requests sent so far, counting the first one made in onCreate.
     */
    int questCount;
    Runnable pollRunnable;

    public static void newInstance(Context context, String oId) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("oid", oId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rv_pro_list must already be bound when super.onCreate returns, because the adapter is
        // built from it here.
        adapter = new PayOrderResultAdapter(this, rv_pro_list);
        adapter.setManager(new LinearLayoutManager(this));
        controller = new PayModel(this);
        if (savedInstanceState != null) {
            oId = savedInstanceState.getString("oid", "");
        } else {
            oId = getIntent().getExtras().getString("oid", "");
        }
        // With no order id there is nothing to poll, so the screen closes and pollRunnable is left
        // null.
        if (TextUtils.isEmpty(oId)) {
            T.showLong(this, "订单id不能为空");
            finish();
        } else {
            hasData = false;
            questCount = 1;
            showWait();
            controller.getPayOrderResult(oId);
            // Poll for the result every 5 seconds, giving up after three retries
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Once hasData is true the runnable neither requests nor reschedules, which
                    // ends the loop.
                    if (!hasData) {
                        // Trace: request 1 goes at the start, and the runs at 5, 10 and 15 s send
                        // requests 2 to 4 and raise questCount to 4. The run at 20 s finds 4 > 3
                        // and times out.
                        if (questCount > 3) {
                            T.showLong(getApplicationContext(), "获取数据超时");
                            finish();
                        } else {
                            questCount++;
                            controller.getPayOrderResult(oId);
                            rv_pro_list.postDelayed(this, 5000);
                        }
                    }
                }
            };
            rv_pro_list.postDelayed(pollRunnable, 5000);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("oid", oId);
        }
    }

    @Override
    protected void onDestroy() {
        if (rv_pro_list != null) {
            // Removing the callback keeps a pending poll from sending a request or finishing after
            // the screen is gone.
            rv_pro_list.removeCallbacks(pollRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_pay_result;
    }

    @Subscribe
    public void onDataEvent(PayResultDetail detail) {
        dissmisWait();
        // A reply with an error does not end the loop, so the next scheduled poll asks again.
        if (detail.error != null) {
            hasData = false;
        } else {
            if (!ErrorUtils.showError(detail, this)) {
                // The list is carried in the reObj of data and handed to the adapter as it is.
                List<PayResultDetail> list = (List<PayResultDetail>) ((PayResultDetail) detail.data).getReObj();
                adapter.initData(list);
                hasData = true;
            }else{
                // A reply that ErrorUtils flags closes the screen instead of waiting for more
                // polls, and onDestroy then removes the pending runnable.
                finish();
            }
        }
    }

    public void onBack(View view) {
        finish();
    }
}
