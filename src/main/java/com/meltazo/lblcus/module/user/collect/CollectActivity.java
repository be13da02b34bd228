/*
 * Shows the user's saved products or saved stores in one container by switching between two
 * fragments. onCreate places the product list. collect(View) recolors the two tabs and swaps in
 * the chosen fragment, creating each one on first use and reusing it afterward.
 */
package com.meltazo.lblcus.module.user.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.user.collect.fragment.CollectFragment;
import com.meltazo.lblcus.module.user.collect.fragment.CollectStoreFragment;

public class CollectActivity extends BaseActivity {

    @Bind(R.id.v_statu)
    View v_statu;
    @Bind(R.id.iv_collect_store)
    ImageView iv_collect_store;
    @Bind(R.id.iv_collect_pro)
    ImageView iv_collect_pro;
    @Bind(R.id.tv_collect_pro)
    TextView tv_collect_pro;
    @Bind(R.id.tv_collect_store)
    TextView tv_collect_store;
    /**
     * Cached fragment instances; collect() reuses them, so switching tabs does not build a new
     * fragment each time.
     */
    CollectFragment collectFragment;
    CollectStoreFragment collectStoreFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        collectFragment = new CollectFragment();
        // The product fragment goes in first, so the screen opens on the product list.
        ft.replace(R.id.ll_layout, collectFragment);
        ft.commit();
    }

    public void collect(View view){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any id other than the two tabs falls through, and the empty transaction is still
        // committed.
        switch (view.getId()){
            case R.id.collect_pro:
                tv_collect_store.setTextColor(Color.BLACK);
                // The selected tab gets red text and a red bar; the other tab gets black text and
                // the bar background 0x0ff00000.
                tv_collect_pro.setTextColor(Color.RED);
                iv_collect_pro.setBackgroundColor(Color.RED);
                iv_collect_store.setBackgroundColor(0x0ff00000);
                if(collectFragment == null){
                    collectFragment = new CollectFragment();
                }
                ft.replace(R.id.ll_layout,collectFragment);
                break;
            case R.id.collect_store:
                tv_collect_pro.setTextColor(Color.BLACK);
                tv_collect_store.setTextColor(Color.RED);
                iv_collect_store.setBackgroundColor(Color.RED);
                iv_collect_pro.setBackgroundColor(0x0ff00000);
                // Created only on the first tap of the store tab.
                if(collectStoreFragment == null){
                    collectStoreFragment = new CollectStoreFragment();
                }
                ft.replace(R.id.ll_layout,collectStoreFragment);
                break;
        }
        ft.commit();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }
    @OnClick(R.id.ll_collect_back)
    public void goBack(){
        finish();
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_collect;
    }
}
