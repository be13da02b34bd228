/*
 * Covers two cold starts through device.launch: one with nothing saved, and one after a login that
 * is kept across restartApp.
 */
package com.meltazo.lblcus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.splash.SplashActivity;

import org.junit.Test;

/** The app starts as Android starts it: App, then the manifest's launcher, the splash. */
public class StartTest extends JobBase {

    @Test
    public void withNoSavedLoginTheSplashShowsTheAdThenOffersLoginAndRegister() {
        device.launch(1500);
        assertEquals(SplashActivity.class, device.top().getClass());
        // Waits up to 8 s for the ad's skip text, then up to 10 s more for the login button to be
        // enabled.
        assertTrue(device.until(() -> device.texts().contains("跳过"), 8000));
        assertTrue(device.until(() -> device.top().findViewById(R.id.ll_login_btn).isEnabled(), 10000));
        assertEquals(SplashActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("登录", "注册")));
    }

    @Test
    public void withASavedLoginTheAppLogsInByItselfAndShowsTheTabs() {
        assertEquals(MainActivity.class, logIn("13800000001", "123456").getClass());
        // Restarts the app while keeping the saved login, so the next launch must reach the tabs
        // without any input.
        device.restartApp();

        device.launch(1000);

        assertTrue(device.until(() -> device.top() instanceof MainActivity, 12000));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("首页", "赚钱", "购物车", "我的")));
    }
}
