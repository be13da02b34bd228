/*
 * Invitation hub screen. It shows the user's invitation code and offers four actions: a rules
 * screen, a share dialog, a QR image screen, and a dialog that copies the code. Views and clicks
 * are wired by InviteActivity$$ViewBinder, which is why the bound fields are not private.
 */
package com.meltazo.lblcus.module.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;

public class InviteActivity extends BaseActivity {


    @Bind(R.id.v_statu)
    View v_statu;

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Bind(R.id.tv_request)
    TextView mTvRequest;

    @OnClick(R.id.ll_jion_rule)
    public void onJionRule(){
        JionRuleActivity.start(this);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_invite;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, InviteActivity.class);
        context.startActivity(starter);
    }

    /**
     * Created on the first tap and kept, so every later tap shows the same dialog instance under
     * the "share" tag.
     */
    ShareFragment share;
    @OnClick(R.id.ll_share_jion)
    public void onShare(){
        if(share==null){
            share = new ShareFragment();
        }
        share.show(getSupportFragmentManager(),"share");
    }

    @OnClick(R.id.ll_qrcode_jion)
    public void onQrCode(){
        QrShareActivity.start(this);
    }

    /**
     * Cached like share and shown under the "copy" tag.
     */
    CopyFragment copy;

    @OnClick(R.id.ll_code_jion)
    public void onClibody(){
        if(copy==null){
            copy = new CopyFragment();
        }
        copy.show(getSupportFragmentManager(),"copy");
    }

    public void onBack(View view){finish();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTvRequest is only set by the binder's bind. This read runs after super.onCreate and
        // uses a full-width colon, unlike CopyFragment's label.
        mTvRequest.setText("邀请码 ： "+ Config.getUser().getRquestCode());
    }
}
