/*
 * Lets the signed-in user change the password. changePassword checks both inputs, compares the old
 * one with the password saved in Config, shows a wait state and asks ChangePasswordModel to send
 * the request. The reply arrives as a ChangePasswordBean at the subscribed ChangePassword method.
 * That method hides the wait state and, when ErrorUtils reports no error, logs the user out and
 * closes the screen. getContent supplies the layout, and setStatuVisiable shows or hides the
 * status view.
 */
package com.meltazo.lblcus.module.user.changepassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.login.bean.LoginModel;
import com.meltazo.lblcus.module.user.changepassword.bean.ChangePasswordBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class ChangePasswordActivity extends BaseActivity {
    @Bind(R.id.et_change_password_old)
    EditText et_change_password_old;
    @Bind(R.id.et_change_password_new)
    EditText et_change_password_new;
    private ChangePasswordModel controller;
    @Bind(R.id.v_statu)
    View v_statu;
    LoginModel lController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The model takes this activity as the context it uses to queue requests.
        controller = new ChangePasswordModel(this);
    }

    @Subscribe
    public void ChangePassword(ChangePasswordBean event){
        // Hides the wait state first, so it is cleared on both success and error.
        dissmisWait();
        if (!ErrorUtils.showError(event,getContext())){
            T.showLong(getApplicationContext(), "操作成功");
            // After a successful change, the user is logged out and then this screen finishes.
            SystemUtils.logOut(this);
            finish();
        }
    }

    @Override
    protected void setStatuVisiable(int Visiaber) {
        v_statu.setVisibility(Visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.btn_change_password)
    public void changePassword() {
        String op=et_change_password_old.getText().toString();
        String np=et_change_password_new.getText().toString();
        // The message for a new password under six characters takes priority. An empty old
        // password with "abc123" as the new one shows the incomplete-input message, while "x" and
        // "abc" show the length message, and so do two empty fields.
        if(TextUtils.isEmpty(op)||TextUtils.isEmpty(np)||np.length()<6){
            if (np.length()<6){
                T.showLong(getApplicationContext(), "新密码长度不能小于6位");
            }else {
                T.showLong(getApplicationContext(), "信息填写不完整");
            }
        }else {
            // The old password is compared with Config.getPassword before any request. A mismatch
            // never reaches the network.
            if(Config.getPassword(getContext()).equals(op)){
                showWait();
                // Sends the raw, untrimmed text of both fields, so surrounding spaces count as
                // part of the password.
                controller.changePassword(et_change_password_old.getText().toString(), et_change_password_new.getText().toString());
            }else{
                T.showShort(getApplicationContext(), "密码错误");
            }
        }
    }
    @OnClick(R.id.ll_change_password_back)
    public void goBack() {
        this.finish();
    }

}
