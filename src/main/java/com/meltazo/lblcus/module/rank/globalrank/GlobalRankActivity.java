/*
 * Hosts a GlobalFragment in its container under a back bar, and gives BaseActivity its layout and
 * status view through the overridden hooks.
 */
package com.meltazo.lblcus.module.rank.globalrank;

import android.os.Bundle;
import android.view.View;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;

/**
 * 全国业绩排行，内容是 GlobalFragment
 */
public class GlobalRankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back row only closes the activity.
        findViewById(R.id.ll_global_rank_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 重建时 fragment 由系统恢复
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_global_rank, GlobalFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void setStatuVisiable(int visiable) {
        // Applies the visibility that BaseActivity passes in to the layout's v_statu view.
        findViewById(R.id.v_statu).setVisibility(visiable);
    }

    @Override
    protected Object getContent() {
        // Returns the layout resource id as an Object to fit the BaseActivity hook.
        return R.layout.activity_global_rank;
    }
}
