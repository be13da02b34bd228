/*
 * Screen for resetting a password through a phone verification code. onGetVCode makes a six-digit
 * code and passes it with the phone number to RegisterModel.getVCode. On success, fromCodeEvent
 * starts a countdown on the code button and saves the code plus the phone number under the
 * preference key fromcode. findPwd compares the typed code plus the phone number with that saved
 * string before FindPwdModel sends the new password, and allOrder closes the screen when a
 * FindPwdBean event carries no error.
 */
package com.meltazo.lblcus.module.login.findpassword;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.register.RegisterModel;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.security.SecureRandom;

public class FindPasswordActivity extends BaseActivity {


    @Bind(R.id.et_find_new_pwd)
    EditText et_find_new_pwd;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_user_openid)
    EditText et_user_openid;
    @Bind(R.id.tv_code)
    TextView textCode;
    @Bind(R.id.v_statu)
    View v_statu;

    FindPwdModel controller;

    RegisterModel controller2;

    /**
     * The last generated code, which each new tap on tv_code overwrites before fromCodeEvent
     * stores it.
     */
    private String code;

    private int countDwon = 60;

    /**
     * Hides the wait indicator, and finishes the screen only when ErrorUtils.showError reports no
     * error.
     */
    @Subscribe
    public void allOrder(FindPwdBean event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, getContext())) {
            finish();
        }
    }

    @OnClick(R.id.tv_code)
    public void onGetVCode() {
        if (ErrorUtils.isEmpty(et_user_openid)) {
            T.showLong(getContext(), "手机号不能为空");
            return;
        } else {
            countDwon = 60;
            // 产生短信验证码
            productCode();
            controller2 = new RegisterModel(this);
            // The button is greyed out and made unclickable only when getVCode returns true;
            // fromCodeEvent or the countdown makes it clickable again.
            if (controller2.getVCode(et_user_openid.getText().toString(), code)) {
                textCode.setTextColor(Color.parseColor("#cccccc"));
                textCode.setClickable(false);
                showWait();
            }
        }
    }

    private void productCode() {
        SecureRandom random = new SecureRandom();
        // nextInt(1000000) gives 0 to 999999, and values below 100000 have fewer than six digits
        // and are drawn again; for example, 42315 is rejected and 523104 is kept.
        do {
            code = random.nextInt(1000000) + "";
        } while (code.length() < 6);
    }

    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();
        if (ErrorUtils.showError(event, this, "获取验证码失败，网络异常")) {
            // Setting the counter to 0 makes any countdown still running from an earlier send
            // restore the button at its next tick.
            countDwon = 0;
            textCode.setTextColor(getBaseContext().getResources().getColor(
                    android.R.color.holo_red_light));
            textCode.setClickable(true);
            et_user_openid.setEnabled(true);
        } else {
            // 手机验证码倒计时
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs once a second: starting from 60, the button shows 59秒 after one second
                    // and 0秒 after sixty seconds, and the next run restores the label, about 61
                    // seconds in all.
                    if (countDwon > 0) {
                        countDwon--;
                        textCode.setTextColor(Color.parseColor("#cccccc"));
                        textCode.setText(countDwon + "秒");
                        et_code.postDelayed(this, 1000);
                    } else {
                        textCode.setTextColor(getBaseContext()
                                .getResources()
                                .getColor(android.R.color.holo_red_light));
                        textCode.setText("获取验证码");
                        textCode.setClickable(true);
                    }
                }
            }, 1000);
            // The code comes first, then the phone number; code 523104 with number 555 stores
            // 523104555, and findPwd rebuilds the same string from the input fields.
            SPUtils.put(FindPasswordActivity.this, "fromcode", code
                    + et_user_openid.getText().toString());

            et_user_openid.setEnabled(true);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new FindPwdModel(this);
    }

    @OnClick(R.id.tv_find_pwd_done)
    public void findPwd() {
        if (ErrorUtils.isEmpty(et_user_openid)) {
            T.showLong(getContext(), "手机号不能为空");
            return;
        } else {
            // 验证短信验证码
            String inputcode = et_code.getText().toString()
                    + et_user_openid.getText().toString();
            // Falls back to an empty string when no code has been saved.
            String sharecode = (String) SPUtils.get(this, "fromcode", "");
            // The match is checked before the emptiness checks, so a blank code field normally
            // reports a wrong code rather than a missing one.
            if (!inputcode.equals(sharecode)) {
                T.showShort(FindPasswordActivity.this, "手机验证码错误");
                return;
            } else if (ErrorUtils.isEmpty(et_code)) {
                T.showShort(FindPasswordActivity.this, "验证码不能为空!");
                return;
            } else if (ErrorUtils.isEmpty(et_find_new_pwd)) {
                T.showShort(this, "新密码不能为空!");
                return;
            } else {
                showWait();
                controller.findPWD(et_user_openid.getText().toString(),
                        et_find_new_pwd.getText().toString());
            }
        }

    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_find_password;
    }

    @OnClick(R.id.ll_find_password_back)
    public void goBack() {
        finish();
    }
}
