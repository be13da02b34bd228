/*
 * Each test launches through the splash, often after a login and restartApp so that a saved login
 * is in play. It then follows the ad, its close control and web page, the login buttons, or a
 * sign-out. shows searches every window root, so views in dialogs or popups count, and only
 * visible views match.
 */
package com.meltazo.lblcus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.splash.SplashActivity;
import com.meltazo.lblcus.utils.SPUtils;

import org.junit.Test;


/** The jobs that run through the app's start, the splash (each takes the splash's seconds). */
public class SplashJobsTest extends JobBase {

    private boolean shows(int id) {
        for (View root : device.roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }

    private boolean buttonsOffered() {
        return device.top() instanceof SplashActivity && device.top().findViewById(R.id.ll_login_btn).isEnabled();
    }

    /**
     * Logged out means no saved login id, no saved password and no user in Config.
     */
    private void assertLoggedOut() {
        assertEquals("", SPUtils.get(device.app, "login_id", ""));
        assertEquals("", Config.getPassword(device.app));
        assertNull(Config.getUser());
    }

    @Test
    public void tappingTheSplashAdOpensItsLinkInTheWebPage() {
        device.launch(500);
        // Waits up to 5 s for the ad's close control to be visible.
        device.until(() -> shows(R.id.ll_close), 5000);
        assertTrue(device.texts().contains("跳过"));
        device.click(R.id.sdv_ad);

        assertEquals(WebActivity.class, device.top().getClass());
        // The web page receives the first ad's link as its "url" extra.
        assertEquals(server.state.ads.get(0).link, device.top().getIntent().getStringExtra("url"));

        device.back();
        assertEquals(SplashActivity.class, device.top().getClass());
        // Back from the web page returns to the splash, with the buttons ready.
        assertTrue(buttonsOffered());
    }

    @Test
    public void withASavedLoginBackFromTheAdsPageOpensTheHomeScreenOnce() {
        logIn("13800000001", "123456");
        device.restartApp();
        Activity splash = device.launch(500);
        device.until(() -> shows(R.id.ll_close), 5000);
        device.click(R.id.sdv_ad);
        assertEquals(WebActivity.class, device.top().getClass());

        device.back();
        // With a saved login, the splash finishes on its own and MainActivity follows; the ad must
        // be gone.
        device.settle(3000);
        assertTrue(splash.isDestroyed());
        assertEquals(MainActivity.class, device.top().getClass());
        assertFalse(shows(R.id.ll_close));
    }

    @Test
    public void closingTheAdWithBackBeforeItCameThenLoggingInShowsTheHomeScreen() {
        device.launch(500);
        assertTrue(shows(R.id.sdv_ad));
        // Pressing back before the ad arrived closes it, and the buttons then come as usual.
        device.back();
        assertFalse(shows(R.id.sdv_ad));
        device.until(this::buttonsOffered, 5000);

        device.click(R.id.btn_login);
        device.type(R.id.et_login_uid, "13800000001");
        device.type(R.id.et_login_pwd, "123456");
        device.click("登录");
        device.settle(3000);
        assertEquals(MainActivity.class, device.top().getClass());
        // This text checks that the home content loaded, not only the activity.
        assertTrue(device.texts().contains("不锈钢保温杯"));
    }

    @Test
    public void aSavedLoginTheServerRefusesShowsItsMessageAndTheButtons() {
        logIn("13800000001", "123456");
        // Changing the password on the server makes the saved login fail on the next start.
        server.state.user("13800000001").password = "changed elsewhere";
        device.restartApp();

        device.launch(1500);
        assertTrue(showedToast("密码错误"));
        // Waits up to 9 s for the ad to go and the buttons to be enabled.
        device.until(() -> !shows(R.id.sdv_ad) && buttonsOffered(), 9000);

        assertTrue(buttonsOffered());
        device.click(R.id.btn_login);
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void signingInOnAnotherDeviceSignsOutHereAndShowsTheNotice() {
        Activity main = logIn("13800000001", "123456");

        // The chat manager's connection-lost callback with this code must close the main screen,
        // reopen the splash with the notice, and clear the saved login.
        EMChatManager.getInstance().connectionLost(-1014);
        device.settle(1000);

        assertTrue(main.isDestroyed());
        assertEquals(SplashActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("下线通知", "同一帐号已在其他设备登录!")));
        assertLoggedOut();
        device.click("确定");
        assertTrue(buttonsOffered());
    }

    @Test
    public void loggingOutFromTheProfileClearsTheSavedLoginForTheNextStart() {
        logIn("13800000001", "123456");
        // The fourth tab opens the profile, and its avatar leads to the page with 退出登录.
        device.find(R.id.rb_home_tab4).performClick();
        device.settle(500);
        device.click(R.id.sdv_login_uicon);

        device.click("退出登录");

        assertEquals(LoginActivity.class, device.top().getClass());
        assertLoggedOut();
        // After logging out, a fresh start has no user and offers the buttons.
        device.restartApp();
        device.launch(1500);
        assertNull(Config.getUser());
        device.until(this::buttonsOffered, 9000);
        assertTrue(buttonsOffered());
    }
}
