/*
 * Launched through start. onCreate only wires the back control to finish(), while getContent and
 * setStatuVisiable fill BaseActivity's hooks with this screen's layout and its status-bar view.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;

/**
 * 钱包各项金额的说明（文字写在布局里）
 */
public class ExplainActivity extends BaseActivity {

    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an activity.
        Intent starter = new Intent(context, ExplainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_explain_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setStatuVisiable(int visiable) {
        findViewById(R.id.v_statu).setVisibility(visiable);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_explain;
    }
}
