/*
 * Changes the account's phone number. Tapping the code label makes a random six-digit code and
 * sends it through getVCode. Once fromCodeEvent reports success, it starts a 60-second countdown
 * and caches the code joined with the openid. change() checks the typed code and old number
 * against that cache and the openid before calling updatePhone, and onDataEvent handles the reply.
 */
package com.meltazo.lblcus.module.user.changephone;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.module.user.changephone.bean.ChangePhoneBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.security.SecureRandom;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.v_statu)
    View v_statu;
    @Bind(R.id.tv_validate)
    TextView tv_validate;
    @Bind(R.id.btn_change_phone)
    Button btn_change_phone;
    @Bind(R.id.et_old_phone)
    EditText et_old_phone;
    @Bind(R.id.et_change_phone_code)
    EditText et_change_phone_code;
    @Bind(R.id.tv_myopenid)
    TextView tv_myopenid;
    @Bind(R.id.et_new_phone)
    EditText et_new_phone;
    ChangePhoneModel controller;
    /**
     * Seconds left before the code label works again; it is reset to 60 on each tap and counted
     * down in fromCodeEvent.
     */
    private int countDwon = 60;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new ChangePhoneModel(this);
        String openid = Config.getUser().getMyOpenID();
        // Masks an eleven-character openid, so "abcdefghijk" shows as "abc****hijk"; a shorter
        // openid makes substring throw.
        tv_myopenid.setText(openid.substring(0, 3) + "****" + openid.substring(7, 11));

    }

    @Subscribe
    public void onDataEvent(ChangePhoneBean event) {
        dissmisWait();
        // change() turned the button off while the request ran.
        btn_change_phone.setEnabled(true);
        if (event.error != null) {
            T.showShort(getApplicationContext(), "网络错误!");
        } else if (event.data.getSuccess() == 1) {
            T.showShort(getApplicationContext(), "修改号码成功！");
            finish();
        } else {
            T.showShort(getApplicationContext(), "修改号码失败!");
        }

    }

    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();
        // On error the countdown is set to zero, which also makes any countdown already running
        // reset the label on its next tick.
        if (ErrorUtils.showError(event, this, "获取验证码失败，网络异常")) {
            countDwon = 0;
            tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
            tv_validate.setClickable(true);
            tv_validate.setEnabled(true);
        } else {
            // Starting from 60, the label shows "59秒" down to "0秒", one step per second, and the
            // next tick restores it, so it stays off for about 61 seconds.
            tv_validate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDwon > 0) {
                        countDwon--;
                        tv_validate.setTextColor(Color.parseColor("#cccccc"));
                        tv_validate.setText(countDwon + "秒");
                        tv_validate.postDelayed(this, 1000);
                    } else {
                        tv_validate.setClickable(true);
                        tv_validate.setEnabled(true);
                        tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        tv_validate.setText("获取验证码");
                    }
                }
            }, 1000);
            // Only a successful request replaces the cached code.
            cacheVCode();
        }
    }

    private void cacheVCode() {
        // Code "123456" with openid X is stored as "123456X", the string change() compares
        // against.
        SPUtils.put(this, "fromcode", "" + code + Config.getUser().getMyOpenID());
    }

    // Repeats until the random code has six digits
    private void productCode() {
        do {
            // nextInt(1000000) gives 0 to 999999; a draw like 4821 is too short and is redrawn.
            code = "" + new SecureRandom().nextInt(1000000);
        } while (code.length() < 6);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_change_phone;
    }

    @OnClick(R.id.btn_change_phone)
    public void change() {
        // Joins the typed code and old number in the same order as cacheVCode, so both must match
        // for the check to pass.
        if (!(et_change_phone_code.getText().toString() + et_old_phone.getText().toString()).equals(SPUtils.get(this, "fromcode", ""))) {
            T.showShort(this, "手机验证码错误");
        } else if (!et_old_phone.getText().toString().equals(Config.getUser().getMyOpenID())) {
            T.showShort(this, "注册手机号码错误");
        } else {
            controller.updatePhone(et_new_phone.getText().toString());
            btn_change_phone.setEnabled(false);


        }
    }


    @OnClick(R.id.tv_validate)
    public void onSetValidte(View pView) {
        countDwon = 60;
        // The label stays off until fromCodeEvent turns it back on.
        pView.setEnabled(false);
        productCode();
        showWait();
        controller.getVCode(Config.getUser().getMyOpenID(), code);

    }

    @OnClick(R.id.ll_change_phone_back)
    public void goBack() {
        finish();
    }

}
