/*
 * fillRegister takes the WeChat path from the login screen to the register screen and fills the
 * form, reading the SMS code from the server. Each test then taps 注册 and checks the server's user
 * record, the toasts and the saved login.
 */
package com.meltazo.lblcus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.content.Intent;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.register.RegisterActivity;
import com.meltazo.lblcus.utils.SPUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;

/** Registering: WeChat sign-in from the login screen's 微信注册, then the register screen. */
public class RegisterTest extends JobBase {

    /** Signs in with WeChat and fills the register screen with the code the server was sent. */
    private void fillRegister(String phone, String password, String inviteCode) {
        device.start(new Intent(device.app, LoginActivity.class));
        device.click("微信注册");
        // The WeChat auth tap, followed by a one-second settle, must land on RegisterActivity.
        device.click(R.id.sdv_wx_auth);
        device.settle(1000);
        assertEquals(RegisterActivity.class, device.top().getClass());
        device.type(R.id.et_register_uid, phone);
        device.click(R.id.tv_register_getVCode);
        device.settle(1000);
        // The code is whatever the server last recorded for this phone.
        device.type(R.id.et_register_vCode, server.state.lastCode(phone));
        device.type(R.id.et_register_pwd, password);
        device.type(R.id.et_regiser_mCode, inviteCode);
    }

    @Test
    public void aWeChatSignInRegistersTheUserWithTheInviterAndLogsIn() {
        fillRegister("13912345678", "pw1234", "A10001");
        // The newest request sent through App.api is the sign-in, which asks for the userinfo
        // scope.
        SendAuth.Req asked = (SendAuth.Req) App.api.getSentReqs().get(App.api.getSentReqs().size() - 1);
        assertEquals("snsapi_userinfo", asked.scope);

        device.click("注册");
        device.settle(1500);

        State.User u = server.state.user("13912345678");
        assertEquals("pw1234", u.password);
        assertEquals("A10001", u.inviter);
        // The name and the WeChat account are checked only by prefix.
        assertTrue(u.name.startsWith("微信用户"));
        assertTrue(u.wxAccount.startsWith("o"));
        assertTrue(showedToast("注册成功"));
        assertEquals(MainActivity.class, device.top().getClass());
        assertEquals("13912345678", SPUtils.get(device.app, "login_id", ""));
        assertEquals("pw1234", Config.getPassword(device.app));
    }

    @Test
    public void aWrongCodeAndATakenPhoneAreRefused() {
        // 13800000002 already has an account on the server, with password 654321.
        fillRegister("13800000002", "pw1234", "");
        device.type(R.id.et_register_vCode, "x");
        device.click("注册");
        assertEquals("手机验证码错误", device.toast());

        // With a correct code, the request then reaches the server, which refuses the taken phone.
        device.type(R.id.et_register_vCode, server.state.lastCode("13800000002"));
        device.click("注册");
        device.settle(1000);

        assertEquals("该手机号已注册", device.toast());
        assertEquals(RegisterActivity.class, device.top().getClass());
        assertEquals("654321", server.state.user("13800000002").password);
        // The refusal leaves the stored password unchanged and nobody logged in.
        assertNull(Config.getUser());
    }
}
