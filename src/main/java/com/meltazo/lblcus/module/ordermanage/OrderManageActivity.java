/*
 * Shows orders split into four tabs (pay, send, receive and evaluate) in a pager linked to a tab
 * strip. The starting tab is chosen by the intent extra stored under key "1". Callbacks registered
 * through addCall are kept in a list, and onStart runs each of them every time the activity
 * starts.
 */
package com.meltazo.lblcus.module.ordermanage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.ordermanage.fragment.WaitEvaluateFragment;
import com.meltazo.lblcus.module.ordermanage.fragment.WaitPayFragment;
import com.meltazo.lblcus.module.ordermanage.fragment.WaitReceiveFragment;
import com.meltazo.lblcus.module.ordermanage.fragment.WaitSendFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity {

    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.vp_order_manage)
    ViewPager vp_order_manage;
    String value;
    @Bind(R.id.v_statu)
    View v_statu;
    public List<FragmentCall> mFragmentCalls = new ArrayList<FragmentCall>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras containing this string, because value.equals is called on
        // it below.
        value = getIntent().getExtras().getString("1");
        mFragmentCalls.clear();
        // The tab order here defines the indexes used below: 0 for pay, 1 for send, 2 for receive, 3 for evaluate.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待付款", WaitPayFragment.class)
                .add("待发货", WaitSendFragment.class)
                .add("待收货", WaitReceiveFragment.class)
                .add("待评价", WaitEvaluateFragment.class)
                .create());
        vp_order_manage.setAdapter(adapter);
        viewpagertab.setViewPager(vp_order_manage);
        // Any value other than pay, send or receive, including an unknown string, opens the
        // evaluate tab at index 3.
        if (value.equals("pay")) {
            vp_order_manage.setCurrentItem(0);
        } else if (value.equals("send")) {
            vp_order_manage.setCurrentItem(1);
        } else if (value.equals("receive")) {
            vp_order_manage.setCurrentItem(2);
        } else {
            vp_order_manage.setCurrentItem(3);
        }
    }

    /**
     * Duplicates are kept, so a callback added twice runs twice on each start.
     */
    public void addCall(FragmentCall pCall) {
        mFragmentCalls.add(pCall);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loops over the live list, so calling addCall from inside onCall would modify the list
        // mid-iteration and throw.
        for (FragmentCall vFragmentCall : mFragmentCalls) {
            vFragmentCall.onCall();
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_order_manage;
    }

    @OnClick(R.id.ll_order_manage_back)
    public void back() {
        finish();
    }

    /**
     * Callback run by onStart for each registered entry.
     */
    public interface FragmentCall {
        public void onCall();
    }
}
