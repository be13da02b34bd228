/*
 * Links an Alipay account once the user proves they received a verification code. onGetVCode makes
 * a six-digit code and hands it with the openid to mAliPayController.getVCode. On success,
 * fromCodeEvent stores code plus openid under "fromcode" and counts down on textView19. Tapping
 * the account field checks the typed code against that value and starts a 0.01 payment. On success
 * onPayResult then queues updateAlipay, whose ResBankInfo reply bankCardEvent saves, masks and
 * shows.
 */
package com.meltazo.lblcus.module.user.account.alipay;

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
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.pay.Pay;
import com.meltazo.lblcus.module.pay.alipay.AliPay;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.Utils;
import com.squareup.otto.Subscribe;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * 设置支付宝
 */
public class SetAliPayActivity extends BaseActivity {
    private final static String TAG = "SetAliPayActivity";
    private static final SecureRandom RANDOM = new SecureRandom();
    @Bind(R.id.et_alipay_phone)
    TextView et_alipay_phone;
    @Bind(R.id.textView19)
    public TextView textView19;
    @Bind(R.id.et_ali_pay_code)
    EditText et_ali_pay_code;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.et_alipay)
    EditText et_bank;
    @Bind(R.id.v_statu)
    View v_statu;
    /**
     * Seconds left in the resend countdown; setting it to zero also stops a running countdown at
     * its next tick.
     */
    private int countDwon = 60;
    AliPayModel mAliPayController;
    boolean isTrimMemory;
    private String code;
    Pay mPay;
    /**
     * True once bankCardEvent has saved and shown a non-empty account; cleared before each
     * authorization and when the reply has no account.
     */
    boolean prepared;

    public static void start(Context context) {
        Intent starter = new Intent(context, SetAliPayActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAliPayController = new AliPayModel(this);
        // Relies on super.onCreate having bound the views. The label must hold the openid because
        // the code checks append its text.
        et_alipay_phone.setText(Config.getUser().getMyOpenID());
    }

    @OnClick(R.id.textView19)
    public void onGetVCode(View pView) {
        // Resets the countdown and disables the code button until fromCodeEvent reports a failure
        // or the countdown ends.
        countDwon = 60;
        pView.setEnabled(false);
        productCode();
        showWait();
        mAliPayController.getVCode(Config.getUser().getMyOpenID(), code);
    }

    @OnClick(R.id.button)
    public void onSubmit(View pView) {
        // With code "512345", the stored value is "512345" plus the openid, so this matches only
        // when the typed text is "512345" and the label still shows the openid.
        if ((et_ali_pay_code.getText().toString() + et_alipay_phone.getText().toString()).equals(SPUtils.get(this, "fromcode", ""))) {
            showWait();
            if (mAliPayController.updateAlipay()) {
                pView.setEnabled(false);
                // pView is this same button; it stays disabled until bankCardEvent re-enables it.
                button.setEnabled(false);
            } else {
                dissmisWait();
            }
        } else {
            T.showShort(this, "手机验证码错误");
        }

    }

    /**
     * 随机产生6位数
     */
    private void productCode() {
        do {
            // nextDouble lies in [0, 1), so the cast gives 0 to 999999. Values below 100000 have
            // fewer than six digits and are redrawn: 0.05 gives 50000 and retries, while 0.75
            // gives 750000.
            code = "" + (int) (RANDOM.nextDouble() * 1000000);
        } while (code.length() < 6);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only sets the flag; onStart dismisses the wait indicator once the activity is visible
        // again.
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
    public void fromCodeEvent(From event) {
        dissmisWait();
        // On failure the countdown is zeroed, textView19 is usable at once, and no code is stored,
        // so checks against this new code cannot match.
        if (ErrorUtils.showError(event, this, "获取验证码失败，网络异常")) {
            countDwon = 0;
            textView19.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
            textView19.setClickable(true);
            textView19.setEnabled(true);
        } else {
            // Reposts itself each second. Starting from 60, the label reads 59 after one second,
            // and the run after countDwon hits zero restores the idle label, about 61 seconds in
            // all.
            textView19.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDwon > 0) {
                        countDwon--;
                        textView19.setTextColor(Color.parseColor("#cccccc"));
                        textView19.setText(countDwon + "秒");
                        textView19.postDelayed(this, 1000);

                    } else {
                        textView19.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        textView19.setText("获取验证码");
                        textView19.setEnabled(true);
                        textView19.setClickable(true);
                    }
                }
            }, 1000);
            SPUtils.put(this, "fromcode", code + Config.getUser().getMyOpenID());
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_set_ali_pay;
    }

    @OnClick(R.id.et_alipay)
    public void onGetAlipay() {
        if ((et_ali_pay_code.getText().toString() + et_alipay_phone.getText().toString()).equals(SPUtils.get(this, "fromcode", ""))) {
            if (mPay == null) {
                mPay = new AliPay(this);

            }
            prepared = false;
            showWait();
            // The order number is "610" followed by the current Unix time in seconds.
            mPay.pay("0.01", "610" + System.currentTimeMillis() / 1000, "支付宝授权", "通过支付宝授权_" + et_alipay_phone.getText().toString());
        } else {
            T.showShort(this, "手机验证码错误");
        }

    }

    @Subscribe
    public void onPayResult(PayResult event) {
        if (event.isResult()) {
            // A 3-second run queues updateAlipay. The 8-second run queues it again only if
            // prepared is still false; otherwise it just dismisses the wait indicator.
            et_alipay_phone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (prepared) {
                        dissmisWait();
                    } else {
                        mAliPayController.updateAlipay();
                    }
                }
            }, 8000);
            et_alipay_phone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAliPayController.updateAlipay();
                }
            }, 3000);
        } else {
            dissmisWait();
            T.showLong(this, "授权失败");
        }
    }

    /**
     * 修改反现账户
     *
     * @param event 返回的对象
     */
    @Subscribe
    public void bankCardEvent(ResBankInfo event) {
        dissmisWait();

        if (!ErrorUtils.showError(event, this, "数据输入无效")) {
            // An empty account leaves prepared false, so a pending 8-second run queues
            // updateAlipay again.
            if (TextUtils.isEmpty(event.data.getReObj().getAlipayNo())) {
                prepared = false;
                button.setEnabled(true);
                return;
            }
            ResBankInfo bankInfo = new ResBankInfo();
            bankInfo.setAlipayNo(event.data.getReObj().getAlipayNo());
            // 保存更改的结果数据
            if (!mAliPayController.saveAlipayAccount(bankInfo)) {
                // 出现异常重新登陆
                T.showShort(getContext(), "请重新登陆");
                startActivity(new Intent(getContext(), LoginActivity.class));
                CommonData.finishOtherActivity(this);
                finish();

            } else {
                String no = bankInfo.getAlipayNo();
                if(Utils.checkEmail(bankInfo.getAlipayNo())){
                    Pattern p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})(@\\w+)");
                    no = p.matcher(no).replaceAll("$1****$3$4");
                }else {
                    Pattern p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})");
                    no = p.matcher(no).replaceAll("$1****$3");
                }

                et_bank.setText(no);
                // Lets the pending 8-second run dismiss the wait indicator instead of retrying.
                prepared = true;
            }
        }
        // Reached after an error reply as well as after a save attempt.
        button.setEnabled(true);

    }

    @OnClick(R.id.ll_alipay_back)
    public void goBack() {
        finish();
    }
}
