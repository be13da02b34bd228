/*
 * Each test opens the recovery screen from the login screen and asks for a code. The code typed in
 * is read from the server's record of sent codes. Outcomes are checked both on screen and in the
 * server's stored password.
 */
package com.meltazo.lblcus.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.login.findpassword.FindPasswordActivity;

import org.junit.Test;

/** Recovering a forgotten password: the login screen's 忘记密码, then the new password logs in. */
public class FindPasswordTest extends JobBase {

    /**
     * The one-second settle lets the code request reach the server before lastCode is read.
     */
    private void askForCode(String phone) {
        device.start(new Intent(device.app, LoginActivity.class));
        device.click("忘记密码");
        device.type(R.id.et_user_openid, phone);
        device.click(R.id.tv_code);
        device.settle(1000);
    }

    @Test
    public void aNewPasswordIsSetWithTheSmsCodeAndThenLogsIn() {
        askForCode("13800000004");
        device.type(R.id.et_code, server.state.lastCode("13800000004"));
        device.type(R.id.et_find_new_pwd, "newpass");

        device.click("完成");
        device.settle(1000);

        // The server keeps the new password, and the app is back on the login screen, where that
        // password works.
        assertEquals("newpass", server.state.user("13800000004").password);
        assertEquals(LoginActivity.class, device.top().getClass());
        device.type(R.id.et_login_uid, "13800000004");
        device.type(R.id.et_login_pwd, "newpass");
        device.click("登录");
        device.settle(1500);
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void noPhoneAWrongCodeOrNoNewPasswordChangeNothing() {
        askForCode("");
        assertEquals("手机号不能为空", device.toast());

        device.type(R.id.et_user_openid, "13800000004");
        device.click(R.id.tv_code);
        device.settle(1000);
        device.type(R.id.et_code, "x");
        device.click("完成");
        assertEquals("手机验证码错误", device.toast());
        device.type(R.id.et_code, server.state.lastCode("13800000004"));
        device.click("完成");
        // Even with a correct code, an empty new password is refused.
        assertEquals("新密码不能为空!", device.toast());

        assertEquals(FindPasswordActivity.class, device.top().getClass());
        // The seeded password is still in place after all three refusals.
        assertEquals("222222", server.state.user("13800000004").password);
    }
}
