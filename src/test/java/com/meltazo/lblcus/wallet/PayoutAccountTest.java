/*
 * Binds each of the three payout accounts (bank card, WeChat, Alipay) for user 13800000004, who
 * starts with none of them set. Every test opens the account's screen through open, which checks
 * that all three rows read 未设置, and fetches a real SMS code through code. Each account then has a
 * success test and a refusal test. The refusal tests show that a wrong code is rejected first, and
 * that a right code alone binds nothing without a valid card, a WeChat sign-in or a paid Alipay
 * cent. Results are checked both on screen and in server.state's user record.
 */
package com.meltazo.lblcus.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.meltazo.lblcus.module.user.account.CashAccountActivity;

import org.junit.Test;

/** Binding a bank card, WeChat or Alipay as the payout account, from ME → profile → 提现账户. */
public class PayoutAccountTest extends JobBase {
    private static final String PHONE = "13800000004";

    private State.User user() {
        return server.state.user(PHONE);
    }

    /** Logs in as a user with no payout account and opens 提现账户, then the given account's screen. */
    private void open(int row) {
        logIn(PHONE, "222222");
        // The 以后再说 prompt is shown only in some runs, so it is dismissed only when present.
        if (!device.withText("以后再说").isEmpty()) {
            device.click("以后再说");
        }
        device.find(R.id.rb_home_tab4).performClick();
        device.settle(1000);
        device.click(R.id.sdv_login_uicon);
        device.click("提现账户");
        // This guards the precondition that the user has no payout account; each test relies on
        // starting from the empty state.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("银行卡(未设置)", "微信支付(未设置)", "支付宝(未设置)")));
        device.click(row);
    }

    /** Asks for an SMS code (tapping the code label) and types the one the server sent. */
    private void code(int label, int field) {
        device.click(label);
        // The code is read only after 请稍候… disappears, so the server has issued it and lastCode
        // returns the new one rather than an older one.
        until(() -> !device.texts().contains("请稍候…"));
        device.type(field, server.state.lastCode(PHONE));
    }

    /** Runs the app until the screen shows what the server's answer brings (at most 4 s more). */


    @Test
    public void aBankCardIsBoundWithTheSmsCode() {
        open(R.id.rl_set_bank_card);
        code(R.id.tv_validate, R.id.et_bank_card_code);
        device.type(R.id.et_bank_card_name, "赵六");
        device.type(R.id.et_bank_cardid, "6222020200112233446");
        device.click(R.id.ll_set_bank);
        device.click("确定");
        device.click("保存");
        until(() -> device.top() instanceof CashAccountActivity);

        assertEquals("设置成功", device.toast());
        assertEquals(CashAccountActivity.class, device.top().getClass());
        // The label shows the bank name and the card's last four digits; for example, a card
        // ending 3446 gives 中国工商银行(3446).
        assertEquals("中国工商银行(3446)", text(R.id.cash_account_bank));
        assertEquals("6222020200112233446", user().bankCard);
        assertEquals("中国工商银行", user().bankName);
        assertEquals("赵六", user().cardName);
    }

    @Test
    public void aWrongCodeOrABadCardNumberIsRefused() {
        open(R.id.rl_set_bank_card);
        device.type(R.id.et_bank_card_name, "赵六");
        device.type(R.id.et_bank_cardid, "6222020200112233445");
        device.click(R.id.ll_set_bank);
        device.click("确定");
        device.type(R.id.et_bank_card_code, "1");
        device.click("保存");
        // A wrong code is refused before the card number is checked.
        assertEquals("手机验证码错误", device.toast());

        code(R.id.tv_validate, R.id.et_bank_card_code);
        device.click("保存");
        // With the right code, a card differing from the accepted one only in its last digit is
        // refused as invalid, and nothing is stored.
        assertEquals("银行卡号无效", device.toast());
        assertEquals("", user().bankCard);
        // The save button is enabled again after the refusal, so the user can retry.
        assertTrue(device.find(R.id.btn_set_bank).isEnabled());
    }

    @Test
    public void weChatIsBoundThroughWeChatSignIn() {
        open(R.id.rl_set_wechatpay);
        code(R.id.tv_validate, R.id.et_wechat_pay_code);
        device.click(R.id.et_wechat);
        // Tapping the field starts the WeChat sign-in, and the nickname arrives asynchronously.
        until(() -> text(R.id.et_wechat).length() > 0);
        String nick = text(R.id.et_wechat);
        assertTrue(nick.startsWith("微信用户"));
        device.click("保存");
        until(() -> device.top() instanceof CashAccountActivity);

        assertEquals("设置成功", device.toast());
        assertEquals("微信(" + nick + ")", text(R.id.cash_account_wechat));
        assertEquals(nick, user().wxNickName);
        assertNotEquals("", user().weixinNo);
    }

    @Test
    public void weChatNeedsTheRightCodeAndASignIn() {
        open(R.id.rl_set_wechatpay);
        device.type(R.id.et_wechat_pay_code, "1");
        device.click(R.id.et_wechat);
        assertEquals("手机验证码错误", device.toast());
        device.settle(1000);
        // A wrong code stops the sign-in, so the field stays empty.
        assertEquals("", text(R.id.et_wechat));

        code(R.id.tv_validate, R.id.et_wechat_pay_code);
        device.click("保存");
        // With the right code but no sign-in, saving is refused as an authorization error.
        assertEquals("微信授权错误", device.toast());
        assertEquals("", user().weixinNo);
    }

    @Test
    public void alipayIsBoundOnceTheCentPaymentIsPaid() {
        open(R.id.rl_set_alipay);
        code(R.id.textView19, R.id.et_ali_pay_code);
        device.click(R.id.et_alipay);
        // Tapping the field first fails to authorize, and nothing is bound yet.
        until(() -> "授权失败".equals(device.toast()));
        assertEquals("授权失败", device.toast());
        assertEquals("", user().alipayNo);

        // Test only: Alipay answers paid and its notify gives the server the payer's account.
        user().alipayNo = PHONE;
        // Posting PayResult(true) on the bus acts as the paid result of the cent payment, which
        // makes the screen fetch the account the server now holds.
        BusProvide.getBusProvide().post(new PayResult(true));
        device.settle(3000);
        until(() -> text(R.id.et_alipay).length() > 0);

        // The account is masked to its first three and last three digits: 13800000004 becomes
        // 138****004.
        assertEquals("138****004", text(R.id.et_alipay));
        // The locally kept user in Config is updated too, not only the screen.
        assertEquals(PHONE, Config.getUser().getAlipayNo());
        device.back();
        assertEquals("支付宝(138****004)", text(R.id.cash_account_alipay));
    }

    @Test
    public void alipayNeedsTheRightCodeAndIsNotBoundUnpaid() {
        open(R.id.rl_set_alipay);
        device.type(R.id.et_ali_pay_code, "1");
        device.click(R.id.et_alipay);
        assertEquals("手机验证码错误", device.toast());

        code(R.id.textView19, R.id.et_ali_pay_code);
        device.click("保存");
        until(() -> !device.texts().contains("请稍候…"));
        assertEquals("", text(R.id.et_alipay));
        // Without a paid cent payment, saving leaves the account unset both on the server and on
        // screen.
        assertEquals("", user().alipayNo);
        device.back();
        assertEquals("支付宝(未设置)", text(R.id.cash_account_alipay));
    }
}
