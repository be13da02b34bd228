package com.meltazo.lblcus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.State;
import backend.StubServer;
import host.Device;

import com.meltazo.lblcus.module.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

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

    /** Logs in and closes the update notice that the first main screen of a run may show. */
    protected void home(String phone, String password) {
        logIn(phone, password);
        device.settle(1000);
        if (!device.withText("以后再说").isEmpty()) {
            device.click("以后再说");
        }
    }

    /** Runs the app until the condition holds, five seconds at most. */
    protected void until(BooleanSupplier condition) {
        device.until(condition, 5000);
    }

    /**
     * The pay provider's notice that an order (or each order of a payment id) is paid. Only tests
     * send it: the pay services' stand-ins always answer unpaid.
     */
    protected void paidByProvider(String orderId) {
        for (State.Order order : server.state.ordersFor(orderId)) {
            if (order.state.equals("待付款")) {
                order.state = "待发货";
            }
        }
    }

    protected String text(int id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
