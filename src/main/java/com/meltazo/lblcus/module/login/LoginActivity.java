/*
 * Login screen with two modes, password login and SMS-code login, plus an entry to WeChat
 * authorization. The label of `mTvPhoneCodeLogin` is the mode flag: `onClick` swaps it, and
 * `onEtPwd` and `onSubmit` branch on it. User actions call `LoginModel` and show a wait dialog.
 * Results come back to the `@Subscribe` handlers for From, UserInfo and WXInfo, each of which
 * dismisses the dialog first. For code login, `onGetVCode` makes a six-digit code and sends it
 * with the phone number. `fromCodeEvent` saves code plus phone and runs a countdown, and
 * `onSubmit` later compares the entered code plus phone against that saved string.
 */
package com.meltazo.lblcus.module.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.bean.LoginModel;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.login.findpassword.FindPasswordActivity;
import com.meltazo.lblcus.module.register.RegisterActivity;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.HXLoginUtil;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.wxapi.WXInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.security.SecureRandom;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @Bind(R.id.sdv_login_uicon)
    public SimpleDraweeView sdv_login_uicon;
    @Bind(R.id.et_login_uid)
    public EditText et_login_uid;
    @Bind(R.id.et_login_pwd)
    public EditText et_login_pwd;
    @Bind(R.id.ib_uid_clear)
    public ImageButton ib_uid_clear;
    @Bind(R.id.ib_pwd_clear)
    public ImageButton ib_pwd_clear;
    @Bind(R.id.v_statu_bg)
    public View statu_bg;
    @Bind(R.id.tv_phone_code_login)
    TextView mTvPhoneCodeLogin;
    @Bind(R.id.tv_login_getVCode)
    TextView mTvLoginGetVCode;
    private LoginModel loginController;
    /**
     * Seconds left on the resend countdown. `onGetVCode` sets it to 60, the countdown runnable in
     * `fromCodeEvent` lowers it once per second, and the failure branch sets it to 0.
     */
    private int countDwon = 60;
    /**
     * Last generated six-digit code. It is sent with the SMS request and later saved, joined with
     * the phone number, for `onSubmit` to check.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is created here because every click and event handler below calls it.
        loginController = new LoginModel(this);

    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        statu_bg.setVisibility(visiaber);
    }

    @OnTextChanged(R.id.et_login_uid)
    public void onEtUid(CharSequence text) {
        // The uid clear button is shown only while the field holds text, so clearing the field
        // through it also hides it.
        if (TextUtils.isEmpty(text.toString())) {
            ib_uid_clear.setVisibility(View.GONE);
        } else {
            ib_uid_clear.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.et_login_pwd)
    public void onEtPwd(CharSequence text) {
        if (TextUtils.isEmpty(text.toString())) {
            ib_pwd_clear.setVisibility(View.GONE);
        } else {
            // In code mode this leaves the clear button hidden, as `onClick` set it when
            // switching, even when digits are typed.
            if (mTvPhoneCodeLogin.getText().toString().equals("使用验证码登录")) {
                ib_pwd_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.ib_uid_clear)
    public void onClearUid() {
        et_login_uid.setText("");
    }

    @OnClick(R.id.ib_pwd_clear)
    public void onClearPwd() {
        et_login_pwd.setText("");
    }


    @Override
    protected Object getContent() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.tv_login_getVCode)
    public void onGetVCode() {
        if (ErrorUtils.isEmpty(et_login_uid)) {
            T.showLong(getContext(), "手机号不能为空");
        } else {
            // Resets the countdown before a new request, because both a finished countdown and a
            // failed request leave it at 0.
            countDwon = 60;
            productCode();

            // The button is greyed out and made unclickable only when `getVCode` returns true.
            // `fromCodeEvent` is what makes it clickable again.
            if (loginController.getVCode(et_login_uid.getText().toString(), code)) {
                mTvLoginGetVCode.setTextColor(Color.parseColor("#cccccc"));
                mTvLoginGetVCode.setClickable(false);
                showWait();
            }
        }
    }

    // Draws random numbers until one has six digits.
    private void productCode() {
        // `nextInt(1000000)` yields 0 to 999999. A draw such as 48213 has five characters and is
        // drawn again, so only 100000 to 999999 are accepted and the code never starts with 0.
        do {
            code = new SecureRandom().nextInt(1000000) + "";
        } while (code.length() < 6);
    }

    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();
        // A true result takes the failure branch. It zeroes the countdown and makes the button
        // clickable straight away, so the user can retry.
        if (ErrorUtils.showError(event, this, "获取验证码失败，网络异常")) {
            countDwon = 0;
            mTvLoginGetVCode.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
            mTvLoginGetVCode.setClickable(true);
            et_login_uid.setEnabled(true);
        } else {
            // The runnable first runs one second later and reposts itself while `countDwon` is
            // above 0. From 60 it shows 59 down to 0 over sixty ticks, and the sixty-first tick
            // restores the label and clickability, about 61 seconds in all.
            mTvLoginGetVCode.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (countDwon > 0) {
                        countDwon--;
                        mTvLoginGetVCode.setTextColor(Color.parseColor("#cccccc"));
                        mTvLoginGetVCode.setText("" + countDwon + "秒");
                        mTvLoginGetVCode.postDelayed(this, 1000);

                    } else {
                        mTvLoginGetVCode.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        mTvLoginGetVCode.setText("获取验证码");
                        mTvLoginGetVCode.setClickable(true);
                    }
                }
            }, 1000);
            // Saves the code followed by the phone currently in the field. For example, "482913"
            // and "13800000000" are stored as "48291313800000000", the same order `onSubmit`
            // builds.
            SPUtils.put(this, "fromcode",  code+et_login_uid.getText().toString());
            et_login_uid.setEnabled(true);
        }
    }

    @Subscribe
    public void loginEvent(UserInfo event) {
        dissmisWait();
        // The checks run in this order: transport error, missing data, server success flag not 1,
        // then failure to save locally. Only a response that passes all four logs the user in.
        if (event.error != null) {
            L.e(TAG, event.error.toString());
            T.showShort(getApplicationContext(), "登陆失败，网络异常");
        } else if (event.data == null) {
            T.showShort(getApplicationContext(), "登陆失败，网络异常");
        } else if (event.data.getSuccess() != 1) {
            if (TextUtils.isEmpty(event.data.getErrMsg())) {
                T.showShort(getApplicationContext(), "登陆失败，数据输入无效");
            } else {
                T.showShort(getApplicationContext(), event.data.getErrMsg());
            }
        } else if (!loginController.saveLoginInfo(event.data.getReObj())) {
            T.showShort(getApplicationContext(), "登陆异常，请重新登陆");
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        } else {
            T.showShort(getApplicationContext(), "登陆成功");
            SPUtils.put(getApplicationContext(), "login_id",event.data.getReObj().getMyOpenID());
            CommonData.finishOtherActivity(this);
            // `Config.user` must be set here, because the following lines read it through
            // `Config.user` and `Config.getUser()`.
            Config.user = event.data.getReObj();
            Config.savePassword(this,Config.user.getPassword());
           String x =Config.user.getPassword();
            // The chat login uses the request code and the stored password. `MainActivity` is
            // started as soon as `hxLogin` returns.
            hxLogin(Config.getUser().getRquestCode(), x);
            startActivity(new Intent(LoginActivity.this,MainActivity.class));
            finish();


        }

    }

    public void onSubmit(View view) {
        final String uid = et_login_uid.getText().toString();
        final String pwd = et_login_pwd.getText().toString();


        // The cancel listener is set again on each submit, so cancelling the wait dialog cancels
        // the login request. This is needed because `onRegister` clears it before the WeChat flow.
        mWaitDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loginController.cancel();
            }
        });
        if (mTvPhoneCodeLogin.getText().toString().equals("使用验证码登录")) {
            if (loginController.login(uid, pwd))
                showWait();
        } else {
            // The pwd field holds the typed code in this mode, so this builds the same
            // code-then-phone string that `fromCodeEvent` stored.
            String fromcode = pwd + uid;
            if (!fromcode.equals(SPUtils.get(this, "fromcode", ""))) {
                T.showShort(this, "手机验证码错误");
            } else {
                if (loginController.loginByPhoneCode(uid)) {
                    showWait();
                }
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismisses any wait dialog still showing from before the activity was stopped.
        dissmisWait();
    }

    @Subscribe
    public void onWxAuthEvent(WXInfo event) {

           dissmisWait();
        // Only a successful result opens registration, with the event passed along as the "wx"
        // extra. Otherwise the dialog is just removed.
        if (event.isResult()) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("wx", event);
            startActivity(intent);
            finish();
        }
    }

    public void onRegister(View view) {
         // The popup is sized to the full display. Touches that the WeChat button doesn't handle
         // reach the content view's touch listener, which dismisses the popup and consumes the
         // touch.
         PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        View content = LayoutInflater.from(this).inflate(R.layout.popuwindow_wxentry, null, false);
        content.findViewById(R.id.sdv_wx_auth).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           popupWindow.dismiss();
                                           // Clearing the cancel listener stops a cancelled wait
                                           // dialog from calling `loginController.cancel()` during
                                           // WeChat authorization.
                                           mWaitDialogFragment.setOnCancelListener(null);
                                           showWait();
                                           getWeiXin();
                                       }
                                   });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#77000000")));
        popupWindow.setOutsideTouchable(true);
                 popupWindow.setFocusable(true);
                 popupWindow.setContentView(content);
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
       popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(getRoot(), Gravity.NO_GRAVITY , 0, getWindowManager().getDefaultDisplay().getHeight());

    }
        void getWeiXin(){
        // Each failed check dismisses the wait dialog shown by the popup's click handler. When a
        // request is sent, the dialog stays up until an event or `onStart` dismisses it.
        if (!App.api.isWXAppInstalled()) {

            dissmisWait();
            T.showShort(getApplicationContext(), "请先安装微信客户端");


        } else if (!App.api.isWXAppSupportAPI()) {
            dissmisWait();
            T.showShort(getApplicationContext(), "你的微信客户端不支持该功能，请升级微信客户端");

        } else {

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.api.sendReq(req);
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    public void goFindPWD() {
        startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
    }


    public void onFindPwd(View view) {

    }

    public void hxLogin(String username, String password) {
        L.d(TAG, "hxlogin: 环信登录开始");
        // A new helper is built on every call, with the given credentials and this activity.
        HXLoginUtil hxLoginUtil = new HXLoginUtil(username, password, LoginActivity.this);
        hxLoginUtil.login();
    }

    public void onBack(android.view.View view) {
        finish();
    }

    @OnClick(R.id.tv_phone_code_login)
    public void onClick() {
        // Switching to code mode clears the field, uses a numeric keyboard, shows the get-code
        // button and hides the clear button. The `else` branch reverses each of these.
        if (mTvPhoneCodeLogin.getText().toString().equals("使用验证码登录")) {
            mTvPhoneCodeLogin.setText("使用密码登录");
            et_login_pwd.setHint("请输入验证码");
            et_login_pwd.setText("");
            et_login_pwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            mTvLoginGetVCode.setVisibility(View.VISIBLE);
            ib_pwd_clear.setVisibility(View.GONE);

        } else {
            et_login_pwd.setHint("请输入密码");
            et_login_pwd.setText("");
            mTvPhoneCodeLogin.setText("使用验证码登录");
            // The password variation needs `TYPE_CLASS_TEXT` alongside it for the input to be
            // masked again after code mode's number class.
            et_login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mTvLoginGetVCode.setVisibility(View.GONE);
            if (TextUtils.isEmpty(et_login_pwd.getText().toString())) {
                ib_pwd_clear.setVisibility(View.GONE);
            } else {
                ib_pwd_clear.setVisibility(View.VISIBLE);
            }
        }
    }
}
