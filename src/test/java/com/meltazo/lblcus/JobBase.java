package com.meltazo.lblcus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;
import host.Device;

import com.meltazo.lblcus.module.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A run of the app against a fresh backend stand-in, with the device that hosts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected StubServer server;
    protected Device device;

    @Before
    public void startBackend() {
        server = StubServer.start(0);
        server.pointApp();
        device = new Device();
    }

    @After
    public void stopBackend() {
        device.close();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in on the login screen (where the splash's 登录 leads) and lands on the main screen. */
    protected Activity logIn(String phone, String password) {
        device.start(new Intent(device.app, LoginActivity.class));
        device.type(R.id.et_login_uid, phone);
        device.type(R.id.et_login_pwd, password);
        device.click("登录");
        device.settle(1500);
        return device.top();
    }
}
