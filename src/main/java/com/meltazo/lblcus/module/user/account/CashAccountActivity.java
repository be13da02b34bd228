/*
 * Shows the user's three payout accounts and opens the screen that sets each one. The labels are
 * rebuilt from Config.getUser() in onStart rather than onCreate. As a result, returning from
 * BankCardActivity, WeChatPayActivity or SetAliPayActivity shows whatever those screens saved. The
 * click methods are invoked through the generated view binder.
 */
package com.meltazo.lblcus.module.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.user.account.alipay.SetAliPayActivity;
import com.meltazo.lblcus.module.user.account.bank.BankCardActivity;
import com.meltazo.lblcus.module.user.account.wechat.WeChatPayActivity;
import com.meltazo.lblcus.utils.Utils;

import java.util.regex.Pattern;

public class CashAccountActivity extends BaseActivity {

    @Bind(R.id.cash_account_bank)
    TextView cash_account_bank;
    @Bind(R.id.cash_account_wechat)
    public TextView cash_account_wechat;
    @Bind(R.id.cash_account_alipay)
    public TextView cash_account_alipay;
    @Bind(R.id.v_statu)
    View v_statu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty or null card number shows the not-set label; otherwise the bank name is
        // followed by the last four characters, so bank name X with card "6222001234" reads
        // "X(1234)". This assumes a non-empty card number has at least four characters.
        String cardId = Config.getUser().getBankCard();
        if (TextUtils.isEmpty(cardId)) {
            cash_account_bank.setText("银行卡(未设置)");
        } else {
            cash_account_bank.setText(
                    Config.getUser().getBankName() + "("
                            + cardId.substring(cardId.length() - 4,
                            cardId.length()) + ")"
            );
        }
        String wx = Config.getUser().getWxNickName();
        // Whether WeChat counts as set depends on getWeixinNo, while the text shown is the
        // nickname from getWxNickName.
        if (TextUtils.isEmpty(Config.getUser().getWeixinNo())) {
            cash_account_wechat.setText("微信支付(未设置)");
        } else {
            cash_account_wechat.setText(String.format("微信(%s)", wx));
        }
        String alipay = Config.getUser().getAlipayNo();
        if (TextUtils.isEmpty(alipay)) {
            cash_account_alipay.setText("支付宝(未设置)");
        } else {
            if(Utils.checkEmail(alipay)){
                Pattern p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})(@\\w+)");
                alipay = p.matcher(alipay).replaceAll("$1****$3$4");
            }else {
                Pattern p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})");
                alipay = p.matcher(alipay).replaceAll("$1****$3");
            }
            cash_account_alipay.setText(String.format("支付宝(%s)", alipay));
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @OnClick(R.id.rl_set_bank_card)
    public void goSetBankCard() {
        Intent intent = new Intent(this, BankCardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_set_wechatpay)
    public void goSetWeChatPay() {
        Intent intent = new Intent(this, WeChatPayActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_set_alipay)
    public void goSetAliPay() {
        Intent intent = new Intent(this, SetAliPayActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_cash_accounte_back)
    public void goBack() {
        finish();
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_cash_account;
    }
}
