/*
 * Lets a user register a bank card: holder name, card number, a bank chosen from a fixed list, and
 * a phone verification code. Tapping the code button makes a random six-digit code, asks
 * BankCardModel to send it, and when the From event reports success starts a 60-second countdown
 * and stores code plus openid under "fromcode" in preferences. Submitting checks the typed code
 * against that stored value, checks for empty fields, and sends the card through the model. The
 * BaseResponseBean event then saves the card locally, or sends the user back to login if that save
 * fails.
 */
package com.meltazo.lblcus.module.user.account.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.module.user.account.bank.bean.ResBankInfo;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
*
* 用户设置银行卡的界面
*/
public class BankCardActivity extends BaseActivity {

    List<ResBankInfo> list = new ArrayList<>();//不填

    @Bind(R.id.et_bank_card_phone)
    TextView et_bank_card_phone;//手机号码

    @Bind(R.id.tv_set_bank)
    TextView tv_set_bank;//银行名字

    @Bind(R.id.btn_set_bank)
    Button btn_set_bank;//提交至服务器

    @Bind(R.id.et_bank_card_name)
    EditText et_bank_card_name;//银行卡姓名

    @Bind(R.id.et_bank_cardid)
    EditText et_bank_cardid;//银行卡号

    @Bind(R.id.v_statu)
    View v_statu;

    @Bind(R.id.et_bank_card_code)
    EditText et_bank_card_code;//验证码

    @Bind(R.id.tv_validate)
    public
    TextView tv_validate;
    /**
     * cname, bname and cid are captured at submit time so bankCardEvent saves exactly the values
     * that were sent, even if the fields change while the request is pending.
     */
    String cname;
    String bname;

    String cid;//记录用户的基本信息
    /**
     * Shared by onSetValidte, fromCodeEvent and the countdown Runnable; setting it to 0 ends the
     * countdown on its next tick.
     */
    private int countDwon = 60;//倒计时

    public static void start(Context context) {
        Intent starter = new Intent(context, BankCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // The phone field is prefilled with the openid, which the code check in setBankCard relies
        // on.
        et_bank_card_phone.setText(Config.getUser().getMyOpenID());
        // controller is assigned only here, after super.onCreate; every handler below dereferences
        // it.
        controller = new BankCardModel(this);
    }

    @OnClick(R.id.btn_set_bank)
    public void setBankCard() {
        // The stored value is the code followed by the openid, so this matches only when both the
        // typed code and the phone field agree. Example: code 482913 sent for openid A stores
        // "482913A"; typing 482913 with A in the phone field builds "482913A".
        if (!(et_bank_card_code.getText().toString() + et_bank_card_phone.getText().toString()).equals(SPUtils.get(this, "fromcode", ""))) {
            T.showShort(this, "手机验证码错误");
            return;
        }
        // The button is disabled before validation, and every path that sends no request turns it
        // back on.
        btn_set_bank.setEnabled(false);//设置防止双击
        cname = et_bank_card_name.getText().toString();
        bname = tv_set_bank.getText().toString();
        cid = et_bank_cardid.getText().toString();
        if (!ErrorUtils.validteEmpty(cname, bname, cid)) {
            T.showShort(this, "信息不完整");
            btn_set_bank.setEnabled(true);
            return;
        }
        // The model returns false only when the card number fails its check, and then no response
        // event will come, so the button must be re-enabled here. On true it stays disabled until
        // bankCardEvent.
        if (!controller.setBankCard(cid, bname, cname)) {
            btn_set_bank.setEnabled(true);//不合法的情况下才设置true
        } else {
            showWait();
        }
    }

    @OnClick(R.id.tv_validate)
    public void onSetValidte(View view) {//设置验证码,每次点击得到60
        // The view stays disabled until fromCodeEvent reports an error or the countdown reaches 0.
        view.setEnabled(false);
        productCode();
        showWait();
        countDwon = 60;
        // The code just produced is sent now but is written to preferences only after the success
        // event.
        controller.getVCode(Config.getUser().getMyOpenID(), code);
    }
    private  String code;
    private void productCode() {//产生一个6位的的验证码
        SecureRandom random = new SecureRandom();
        // nextInt(1000000) gives 0 to 999999, and shorter results such as 4821 are redrawn, so the
        // code is always a six-digit string from 100000 to 999999.
        do {
            code = "" + random.nextInt(1000000);
        } while (code.length() < 6);
    }
    @Subscribe
    public void fromCodeEvent(From event) {
        dissmisWait();
        // A true result is treated as failure: the countdown is zeroed and the button is usable
        // again at once.
        if (ErrorUtils.showError(event,BankCardActivity.this,"获取验证码失败，网络异常")) {
            countDwon = 0;
            tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
            tv_validate.setClickable(true);
            tv_validate.setEnabled(true);
        }else {
            // The first tick runs after one second. Each run decrements the counter and reposts
            // itself, so the label shows 59 down to 0 and is restored about 61 seconds after
            // success.
            tv_validate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDwon > 0) {
                        countDwon--;
                        tv_validate.setTextColor(Color.parseColor("#cccccc"));
                        tv_validate.setText(countDwon + "秒");
                        tv_validate.postDelayed(this, 1000);//每秒执行一次
                    } else {
                        tv_validate.setTextColor(getBaseContext().getResources().getColor(android.R.color.holo_red_light));
                        tv_validate.setText("获取验证码");
                        tv_validate.setEnabled(true);
                        tv_validate.setClickable(true);
                    }
                }
            }, 1000);
            // Saved only on success, so setBankCard compares against a code whose sending was
            // reported successful.
            SPUtils.put(BankCardActivity.this,"fromcode",code+Config.getUser().getMyOpenID());
        }
    }
    BankCardModel controller;

    @Override
    protected void setStatuVisiable(int visiaber) {
    }


    @Override
    protected Object getContent() {
        return R.layout.activity_bank_card;
    }

    @OnClick(R.id.ll_set_bank)
    public void setBank() {
        // The chosen option is written into tv_set_bank, which setBankCard reads as the bank name.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "中国工商银行", "中国农业银行", "中国建设银行", "交通银行", "招商银行"
        });

        picker.setOffset(1);
        // This only preselects the first entry in the picker; tv_set_bank changes only when the
        // user confirms a choice.
        picker.setSelectedItem("中国工商银行");
        picker.setLineColor(0xffeeeeee);
        picker.setTextSize(DensityUtils.dp2px(this, 12));
        picker.setTextColor(Color.BLACK);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tv_set_bank.setTextColor(Color.BLACK);
                tv_set_bank.setText(option);
            }
        });
        picker.show();
    }

    @OnClick(R.id.ll_bank_carde_back)
    public void goBack() {
        finish();
    }

    @Subscribe
    public void bankCardEvent(BaseResponseBean event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, BankCardActivity.this, "数据输入无效")) {
            ResBankInfo info = new ResBankInfo();//本地持久化银行卡信息
            info.setCardName(cname);
            info.setBankCard(cid);
            info.setBankName(bname);
            // A failed local save is handled by opening login, finishing the other activities
            // through CommonData and finishing this one.
            if (!controller.saveBankAccount(info))
            {
                T.showShort(getApplicationContext(), "请重新登陆");
                startActivity(new Intent(getContext(), LoginActivity.class));
                CommonData.finishOtherActivity(BankCardActivity.this);
                finish();
                return;
            }
            T.showShort(getApplicationContext(), "设置成功");
            finish();
        }
        // Reached after an error and also after finish on success; on error it lets the user retry
        // the submission.
        btn_set_bank.setEnabled(true);
    }
}
