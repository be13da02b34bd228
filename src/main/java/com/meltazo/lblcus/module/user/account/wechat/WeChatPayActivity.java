/*
 * Lets the user bind a WeChat account for payouts in three steps. Requesting a code draws a
 * six-digit number and sends it through WechatPayModel; on a successful reply it stores the code
 * plus the open id under "fromcode" and runs a 60-second resend countdown. The WeChat field and
 * the submit button both check the typed code plus the shown open id against that stored value.
 * The field then starts WeChat authorization, whose Otto WXInfo event fills wxId and wxUser.
 * Submit sends those to the server, and the BaseResponseBean reply copies them into the local user
 * record.
 */
package com.meltazo.lblcus.module.user.account.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.wxapi.WXInfo;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.security.SecureRandom;

public class WeChatPayActivity extends BaseActivity {
    private String code;
    /**
     * Seconds left before another code may be requested. onGetCode resets it, a failed request
     * zeroes it, and the countdown runnable lowers it.
     */
    private int countDwon = 60;
    @Bind(R.id.et_wechat_phone)
    TextView et_wechat_phone;
    @Bind(R.id.et_wechat_pay_code)
    EditText et_wechat_pay_code;

    WechatPayModel mWechatPayController;

    /**
     * Both stay null until a WXInfo event with a non-empty openid arrives, and updateWeChatPay
     * refuses an empty wxId.
     */
    String wxId;
    String wxUser;

    @Bind(R.id.et_wechat)
    EditText et_wechat;

    @Bind(R.id.btn_wechat)
    Button btn_wechat;

    @Bind(R.id.tv_validate)
    public TextView tv_validate;
    @Bind(R.id.v_statu)
    View v_statu;

    public static void start(Context context) {
        Intent starter = new Intent(context, WeChatPayActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        et_wechat_phone.setText(Config.getUser().getMyOpenID());
        mWechatPayController = new WechatPayModel(this);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_we_chat_pay;
    }

    @OnClick(R.id.ll_wechat_pay_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.et_wechat)
    public void getWeChat(View pView) {

        // The typed code comes first, then the shown open id, which matches the order stored in
        // fromCodeEvent: code 123456 with open id U1 must equal the stored "123456U1".
        if (!(et_wechat_pay_code.getText().toString() + et_wechat_phone.getText().toString())
                .equals(SPUtils.get(this, "fromcode", ""))) {
            T.showShort(this, "手机验证码错误");
        } else {
            et_wechat.setEnabled(false);
            getWeiXin();
        }

    }

    /**
     * onTrimMemory also runs when the app's UI is hidden, for example while WeChat is in front.
     * The next onStart then drops the wait indicator, so a cancelled authorization does not leave
     * it showing.
     */
    boolean isTrimMemory;

    @Override
    public void onTrimMemory(int level) {
        isTrimMemory = true;
        super.onTrimMemory(level);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isTrimMemory) {
            isTrimMemory = false;
            dissmisWait();
        }
    }

    @Subscribe
    public void onWxAuthEvent(WXInfo event) {
        dissmisWait();
        et_wechat.setEnabled(true);
        if (!TextUtils.isEmpty(event.getOpenid())) {
            wxId = event.getOpenid();
            wxUser = event.getUsername();
            et_wechat.setText(wxUser);
        }
    }

    @OnClick(R.id.tv_validate)
    public void onGetCode(View pView) {
        // The clicked view stays disabled until fromCodeEvent re-enables it, either on failure or
        // when the countdown ends.
        countDwon = 60;
        pView.setEnabled(false);
        productCode();
        showWait();
        mWechatPayController.getVCode(Config.getUser().getMyOpenID(), code);
    }

    /**
     * @description 生成六位随机验证码
     **/
    private void productCode() {
        // Draws a number from 0 to 999999 and retries while its decimal string is shorter than six
        // digits, so 4821 is rejected and every accepted code lies between 100000 and 999999.
        do {
            code = new SecureRandom().nextInt(1000000) + "";
        } while (code.length() < 6);
    }

    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();
        // A true result means showError reported a failure, so the code is not stored and the
        // resend link is enabled at once.
        if (ErrorUtils.showError(event, this, "获取验证码失败，网络异常")) {
            countDwon = 0;
            tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
            tv_validate.setClickable(true);
            tv_validate.setEnabled(true);
        } else {
            // Each run lowers the count by one and reposts itself a second later. Starting from
            // 60, it shows 59秒 after one second and 0秒 after sixty, then restores the link on the
            // next run.
            tv_validate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDwon > 0) {
                        countDwon--;
                        tv_validate.setTextColor(Color.parseColor("#cccccc"));
                        tv_validate.setText(countDwon + "秒");
                        tv_validate.postDelayed(this, 1000);
                    } else {
                        tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        tv_validate.setText("获取验证码");
                        tv_validate.setClickable(true);
                        tv_validate.setEnabled(true);
                    }
                }
            }, 1000);
            SPUtils.put(this, "fromcode", code + Config.getUser().getMyOpenID());
        }
    }

    void getWeiXin() {
        // Both failure branches re-enable the field that getWeChat disabled before calling this
        // method.
        if (!App.api.isWXAppInstalled()) {
            T.showShort(getApplicationContext(), "请先安装微信客户端");
            et_wechat.setEnabled(true);
        } else if (!App.api.isWXAppSupportAPI()) {
            T.showShort(getApplicationContext(), "你的微信客户端不支持该功能，请升级微信客户端");
            et_wechat.setEnabled(true);
        } else {
            showWait();

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.api.sendReq(req);


        }
    }

    @OnClick(R.id.btn_wechat)
    public void onSubmit(View pView) {
        if (!(et_wechat_pay_code.getText().toString() + et_wechat_phone.getText().toString())
                .equals(SPUtils.get(this, "fromcode", ""))) {
            T.showShort(this, "手机验证码错误");
        } else {
            // False only when no WeChat openid has been received. True means the request was
            // queued, and bankCardEvent dismisses the wait indicator when the reply arrives.
            if (!mWechatPayController.updateWeChatPay(wxUser, wxId)) {
                btn_wechat.setEnabled(true);
            } else {
                showWait();
            }
        }


    }


    @Subscribe
    public void bankCardEvent(BaseResponseBean event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, this, "数据输入无效")) {

            ResBankInfo vBankInfo = new ResBankInfo();
            vBankInfo.setWeixinNo(wxId);
            vBankInfo.setWxNickName(wxUser);
            // False means the local user record could not be updated, so the user is sent back to
            // login and the other activities are finished.
            if (!mWechatPayController.saveWxPayAccount(vBankInfo)) {
                T.showShort(getApplicationContext(), "请重新登陆");
                startActivity(new Intent(getContext(), LoginActivity.class));
                CommonData.finishOtherActivity(this);
                finish();
            } else {
                T.showShort(getApplicationContext(), "设置成功");
                finish();
            }

        }
        btn_wechat.setEnabled(true);
    }

    public void onBack(View view) {
        finish();
    }
}
