/*
 * Shows a list of strings fetched by SalesModel.getCity and lets the user pick one as the default
 * address. onCreate shows a wait indicator and asks for the list. The CityList reply arrives in
 * onDataEvent through an Otto subscription, which either closes the screen on error or fills the
 * adapter. Tapping a row saves that row's string through Config.saveDefaultAddre and closes the
 * screen.
 */
package com.meltazo.lblcus.module.home.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.module.home.sales.adapter.CityListAdapter;
import com.meltazo.lblcus.module.home.sales.bean.CityList;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

public class CityListActivity extends BaseActivity {

    @Bind(R.id.v_statu_bg)
    View mVStatuBg;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;

    CityListAdapter mAdapter;
    SalesModel mController;

    public static void start(Context context) {
        Intent starter = new Intent(context, CityListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        mVStatuBg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRvContent is used right after super.onCreate, so it must already be bound by then.
        mAdapter = new CityListAdapter(this, mRvContent);
        showWait();
        mController = new SalesModel(this);
        mController.getCity();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecycleAdapterPlu adapter, View view, int position, long id) {
                // Items are cast to String. The appended extra entry can be chosen and saved like
                // any other.
                Config.saveDefaultAddre(getContext(), (String) adapter.getItem(position));
                finish();
            }
        });
    }

    @Subscribe
    public void onDataEvent(CityList event){
        // The wait indicator shown in onCreate is dismissed on both the error path and the success
        // path.
        dissmisWait();
        if (ErrorUtils.showError(event, this)) {
            finish();
        } else {
            // A fixed extra entry is appended to the received list in place before it reaches the
            // adapter, so the list shown is one item longer than the one received.
            event.data.getReObj().getCityl().add("全国");
            mAdapter.initData(event.data.getReObj().getCityl());
        }
    }

    public void onBack(View view) {
        finish();
    }
}
