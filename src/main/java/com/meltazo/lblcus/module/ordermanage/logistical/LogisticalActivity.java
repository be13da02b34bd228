/*
 * Shows shipment tracking for one order. It reads the product name, picture and order id from the
 * starting Intent and asks LogisticalModel to load the tracking data. The result is shown when a
 * LogisticalBean is posted to allOrder through an Otto subscription. The tracking entries go to
 * LogisticalAdapter in a vertical list, and the tracking number goes in the header.
 */
package com.meltazo.lblcus.module.ordermanage.logistical;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.ordermanage.logistical.adapter.LogisticalAdapter;
import com.meltazo.lblcus.module.ordermanage.logistical.bean.LogisticalBean;
import com.meltazo.lblcus.module.ordermanage.logistical.bean.LogisticalModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

public class LogisticalActivity extends BaseActivity {
    LogisticalModel controller;
    LogisticalAdapter adapter;
    /**
     * The tracking number from the latest successful response.
     */
    String logisticalNumber;
    @Bind(R.id.tv_logistics_id)
    TextView tv_logistics_id;
    @Bind(R.id.tv_logistics_proname)
    TextView tv_logistics_proname;
    @Bind(R.id.sdv_logistics)
    SimpleDraweeView sdv_logistics;
    @Bind(R.id.rv_logistical)
    RecyclerView rv_logistical;
    @Bind(R.id.v_statu)
    View v_statu;
    @Subscribe
    public void allOrder(LogisticalBean logisticalBean) {
        // showError returns true for a failed response, and in that case nothing on screen
        // changes.
        if(ErrorUtils.showError(logisticalBean,getApplicationContext())){
            return;
        }

        adapter.fill(logisticalBean);

        logisticalNumber = logisticalBean.data.getReObj().getResult().getNumber();
        tv_logistics_id.setText("快递单号:  "+logisticalNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);
        controller = new LogisticalModel(getApplicationContext());
        Intent intent = getIntent();
        tv_logistics_proname.setText(intent.getStringExtra("proname"));
        sdv_logistics.setImageURI(Uri.parse(intent.getStringExtra("pic")));
        // Starts the load; the answer comes back later through allOrder.
        controller.getLogistical(intent.getStringExtra("orderid"));
        adapter = new LogisticalAdapter(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_logistical.setAdapter(adapter);
        rv_logistical.setLayoutManager(llm);
    }


    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_logistical;
    }

    @OnClick(R.id.ll_logistical_back)
    public void goBack(){
        finish();
    }
}
