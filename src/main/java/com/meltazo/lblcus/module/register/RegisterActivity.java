/*
 * Runs phone registration for a user who arrived with WeChat profile data. The screen shows the
 * WeChat avatar, generates a six-digit code locally, and passes it with the phone number to
 * RegisterModel.getRegisterVCode. It then checks what the user types against a stored copy before
 * submitting the form. Replies arrive later as Otto events: fromCodeEvent handles the code request
 * and starts a one-second countdown, and registerResultEvent saves the user, logs in and opens
 * MainActivity. The fields code and countDwon are shared by the button handler, both event
 * handlers and the countdown Runnable.
 */
package com.meltazo.lblcus.module.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.login.bean.UserInfo;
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

import java.security.SecureRandom;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.sdv_register_uicon)
    public SimpleDraweeView sdv_register_uicon;//头像
    @Bind(R.id.et_register_uid)
    public EditText et_register_uid;//手机号
    @Bind(R.id.tv_register_getVCode)
    public TextView tv_register_getVCode;//获取验证码文字

    @Bind(R.id.et_register_vCode)
    public EditText et_register_vCode;//注册验证码

    @Bind(R.id.et_register_pwd)
    public EditText et_register_pwd;//密码

    @Bind(R.id.et_regiser_mCode)
    public EditText et_regiser_mCode;//邀请码

    @Bind(R.id.v_statu_bg)
    public View statu_bg;

    /**
     * Holds the WeChat profile read from the "wx" intent extra in onCreate. onCreate and onSubmit
     * dereference it without a null check, so the extra must be present.
     */
    private WXInfo wxInfo;

    private RegisterModel contraoller;

    private static final String TAG = "RegisterActivity";

    /**
     * Counts the seconds left before the code button is usable again. It is reset to 60 on each
     * request, and a failed send forces it to 0, which also stops a running countdown at its next
     * tick.
     */
    private int countDwon = 60;

    /**
     * Holds the last code from productCode. fromCodeEvent stores it together with the phone
     * number, and onSubmit checks the user's entry against that stored pair.
     */
    private String code; //产生的验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxInfo = getIntent().getParcelableExtra("wx");
        sdv_register_uicon.setImageURI(Uri.parse(wxInfo.getHeadimgurl()));
        contraoller = new RegisterModel(this);

    }


    @Override
    protected void setStatuVisiable(int visiaber) {
        statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_register;
    }

    public void onBack(View view) {

        finish();
    }

    /**
     * 校验手机验证码后提交注册
     *
     * @param view
     */
    public void onSubmit(View view) {
        // The stored value is the code followed by the phone number, so entering 123456 with phone
        // 13800000000 must rebuild 12345613800000000. A correct code is also rejected if the phone
        // field was changed after the code was sent.
        if (!(et_register_vCode.getText().toString() + et_register_uid.getText().toString())
                .equals(SPUtils.get(this, "fromcode", ""))) {
            T.showShort(this, "手机验证码错误");
            return;
        }
        // register returns true only when the request was queued. When validation fails it has
        // already shown a toast, so no wait dialog appears.
        if (contraoller.register(et_register_uid.getText().toString().trim()
                , et_register_pwd.getText().toString().trim()
                , et_regiser_mCode.getText().toString().trim()
                , wxInfo.getHeadimgurl().trim(), wxInfo.getUsername().trim(), wxInfo.getOpenid().trim())) {
            // Cancelling the wait dialog calls the model's cancel so the pending request is
            // dropped.
            mWaitDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    contraoller.cancel();
                }
            });
            showWait();
        }
    }

    /**
     * 获取验证码的请求
     */
    @OnClick(R.id.tv_register_getVCode)
    public void onGetVCode() {
        // Restarts the countdown at 60 for the new request before the code is generated and sent.
        countDwon = 60;
        productCode();//生成6位数字的验证码
        // The button is greyed and the phone field locked only when the model accepted the
        // request. fromCodeEvent later unlocks both.
        if (contraoller.getRegisterVCode(et_register_uid.getText().toString(), code)) {
            tv_register_getVCode.setTextColor(Color.parseColor("#cccccc"));
            tv_register_getVCode.setClickable(false);
            et_register_uid.setEnabled(false);//请求时间内不能改变手机号
            showWait();
        }

    }

    /**
     * 生成随机验证码
     */
    private void productCode() {
        SecureRandom random = new SecureRandom();
        // nextInt(1000000) yields 0 to 999999. A draw with fewer than six digits, such as 4821, is
        // retried, so the code always lies between 100000 and 999999.
        do {
            code = random.nextInt(1000000) + "";
        } while (code.length() < 6);
    }

    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();

        // When ErrorUtils.showError returns true, the countdown is zeroed and the button and phone
        // field are unlocked at once so the user can ask again.
        if (ErrorUtils.showError(event, this,"获取验证码失败，网络异常")) {
            countDwon = 0;
            tv_register_getVCode.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));

            tv_register_getVCode.setClickable(true);
            et_register_uid.setEnabled(true);
        } else {
            // Each tick decrements countDwon and shows it; for example, 60 becomes "59秒" after the
            // first second. The Runnable reposts itself every 1000 ms until the counter reaches 0,
            // then restores the label, colour and clickability. Reposting through et_regiser_mCode
            // still runs it on the UI thread.
            tv_register_getVCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDwon > 0) {
                        countDwon--;
                        tv_register_getVCode.setTextColor(Color.parseColor("#cccccc"));
                        tv_register_getVCode.setText(countDwon + "秒");
                        et_regiser_mCode.postDelayed(this, 1000);
                    } else {
                        tv_register_getVCode.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        tv_register_getVCode.setText("获取验证码");
                        tv_register_getVCode.setClickable(true);
                    }
                }
            }, 1000);
            // Saving code plus phone lets onSubmit check the entry later. The phone field is
            // unlocked again here, but editing it breaks the match with the stored pair.
            SPUtils.put(this, "fromcode", code + et_register_uid.getText().toString());
            et_register_uid.setEnabled(true);
        }
    }

    @Subscribe
    public void registerResultEvent(UserInfo event) {
        dissmisWait();
        // The checks run in order: transport error, missing data, a server result other than 1,
        // then a failed local save. The user is logged in only after all of them pass.
        if (event.error != null) {
            L.e(TAG, event.error.toString());
            T.showShort(getApplicationContext(), "注册失败，网络异常");
        } else {
            if(event.data == null){
                T.showShort(getApplicationContext(), "注册失败，网络异常");
                return;
            }
            if (event.data.getSuccess() != 1) {
                if(TextUtils.isEmpty(event.data.getErrMsg()))
                    T.showShort(getApplicationContext(), "注册失败，网络异常");
                else
                    T.showShort(getApplicationContext(), event.data.getErrMsg());
            } else if (!contraoller.saveRegisterInfo(event.data.getReObj())) {
                // The server accepted the account but the local database write failed, so the user
                // is sent to LoginActivity to log in again instead of continuing.
                T.showShort(getApplicationContext(), "注册成功，程序异常，请重新登陆");
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            } else {
                T.showShort(getApplicationContext(), "注册成功");
                // The login id, Config.user and the saved password are set first, because the
                // hxLogin arguments below are read back from that user.
                SPUtils.put(getApplicationContext(), "login_id", event.data.getReObj().getMyOpenID());
                CommonData.finishOtherActivity(this);
                Config.user = event.data.getReObj();
                Config.savePassword(this, Config.user.getPassword());//自动登陆

                hxLogin(Config.getUser().getRquestCode(), Config.user.getPassword());//环信登陆
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Creates a new HXLoginUtil on each call and starts its login. The caller passes the user's
     * request code as the username, not the phone number.
     */
    public void hxLogin(String username, String password) {
        L.d(TAG, "hxlogin: 环信登录开始");

        HXLoginUtil hxloginUtil = new HXLoginUtil(username, password, this);
        hxloginUtil.login();

    }


}
