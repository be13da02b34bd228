/*
 * Shows the joining rules as formatted text. onCreate reads the asset-style text file through
 * IOUtils and renders it as HTML in tv_dec. The base class receives the layout from getContent and
 * the status view through setStatuVisiable.
 */
package com.meltazo.lblcus.module.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.utils.IOUtils;

public class JionRuleActivity extends BaseActivity {

    @Bind(R.id.v_statu_bg)
    View v_statu_bg;

    @Bind(R.id.tv_dec)
    public TextView tv_dec;

    public static void start(Context context) {
        Intent starter = new Intent(context, JionRuleActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file is expected to hold HTML markup; Html.fromHtml turns tags into spans, so plain
        // line breaks in the file are not kept as breaks.
        String msg = IOUtils.readText(this,"addGroup_dec.txt");
        tv_dec.setText(Html.fromHtml(msg));
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_jion_rule;
    }

    /**
     * Has the public void (View) shape that layout onClick attributes require, and just closes the
     * screen.
     */
    public void onBack(View view){finish();}

}
