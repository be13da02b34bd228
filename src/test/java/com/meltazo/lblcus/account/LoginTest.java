/*
 * Every test starts LoginActivity directly; in SMS mode the password field takes the code. Results
 * are checked in toasts, the top activity, the saved login_id and password, the local database,
 * and the server's record of sent codes.
 */
package com.meltazo.lblcus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.content.Intent;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.utils.SPUtils;

import org.junit.Test;

/** Logging in on the login screen (the splash's 登录 target), by password and by SMS code. */
public class LoginTest extends JobBase {

    /**
     * Switches to code login before typing, so that tv_login_getVCode asks the server to text this
     * phone.
     */
    private void askForCode(String phone) {
        device.start(new Intent(device.app, LoginActivity.class));
        device.click("使用验证码登录");
        device.type(R.id.et_login_uid, phone);
        device.click(R.id.tv_login_getVCode);
        device.settle(1000);
    }

    @Test
    public void aPasswordLoginOpensTheTabsAndSavesTheUserForTheNextStart() throws Exception {
        assertEquals(MainActivity.class, logIn("13800000001", "123456").getClass());

        assertTrue(showedToast("登陆成功"));
        // The login id and password are saved locally, not only held in Config.
        assertEquals("13800000001", SPUtils.get(device.app, "login_id", ""));
        assertEquals("123456", Config.getPassword(device.app));
        CBOpenDatabaseHelper db = CBOpenDatabaseHelper.getInstance(device.app);
        assertEquals("张三", db.getDao(UserInfo.class).queryForEq("myOpenID", "13800000001").get(0).getName());
        // The local address table holds as many rows as the server has addresses for this user.
        assertEquals(server.state.user("13800000001").addresses.size(), db.getDao(Address.class).queryForAll().size());
    }

    @Test
    public void anSmsCodeLoginOpensTheTabs() {
        askForCode("13800000003");
        String code = server.state.lastCode("13800000003");
        // The server's code has six characters, and the resend button shows a 59-second countdown.
        assertEquals(6, code.length());
        assertTrue(device.texts().contains("59秒"));

        // In code mode the code goes into the password field.
        device.type(R.id.et_login_pwd, code);
        device.click("登录");
        device.settle(1500);

        assertEquals(MainActivity.class, device.top().getClass());
        assertEquals("13800000003", Config.getUser().getMyOpenID());
        assertEquals("13800000003", SPUtils.get(device.app, "login_id", ""));
    }

    @Test
    public void missingInputAndAWrongPasswordAreRefusedOnTheLoginScreen() {
        device.start(new Intent(device.app, LoginActivity.class));
        device.click("登录");
        assertEquals("请输入手机号", device.toast());
        device.type(R.id.et_login_uid, "13800000001");
        // The phone is checked before the password.
        device.click("登录");
        assertEquals("请输入密码", device.toast());

        device.type(R.id.et_login_pwd, "000000");
        device.click("登录");
        device.settle(1000);

        assertEquals("密码错误", device.toast());
        assertEquals(LoginActivity.class, device.top().getClass());
        // A refused login saves no login id.
        assertEquals("", SPUtils.get(device.app, "login_id", ""));
    }

    @Test
    public void cancellingTheWaitForACodeAfterAnEmptyLoginKeepsTheScreen() {
        device.start(new Intent(device.app, LoginActivity.class));
        device.click("登录");
        device.click("使用验证码登录");
        device.type(R.id.et_login_uid, "13800000003");
        // The server answers once the wait is cancelled.
        synchronized (server.state) {
            // The click and the back press both run while this thread holds the lock on
            // server.state.
            device.click(R.id.tv_login_getVCode);
            device.back();
        }
        device.settle(1000);

        // After the late answer arrives, the login screen is still on top.
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNoCodeIsSentWithoutAPhone() {
        askForCode("");
        assertEquals("手机号不能为空", device.toast());
        // No code was recorded for an empty phone.
        assertTrue(server.state.sms.isEmpty());

        device.type(R.id.et_login_uid, "13800000003");
        device.click(R.id.tv_login_getVCode);
        device.settle(1000);
        device.type(R.id.et_login_pwd, "000000");
        device.click("登录");

        assertEquals("手机验证码错误", device.toast());
        assertEquals(LoginActivity.class, device.top().getClass());
    }
}
