// The start command's host: starts the backend stand-in, starts the app the way Android does under
// Robolectric (App, then the manifest's launcher activity), lets it settle and prints what it shows.
// With -Dlogin=<phone>:<password> it first logs in through the login screen, then starts the app anew,
// so the second start finds the saved login.
package host;

import android.app.Activity;

import backend.StubServer;

import com.meltazo.lblcus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        server.pointApp();
        System.out.println("backend stand-in: " + server.url());
        Device device = new Device();
        device.launch(9000);
        print(device);
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            device.click(R.id.btn_login);
            device.type(R.id.et_login_uid, login.substring(0, login.indexOf(':')));
            device.type(R.id.et_login_pwd, login.substring(login.indexOf(':') + 1));
            device.click("登录");
            device.settle(3000);
            print(device);
            device.restartApp();
            System.out.println("-- the app starts again --");
            device.launch(9000);
            print(device);
        }
        server.stop();
    }

    private static void print(Device device) {
        Activity top = device.top();
        System.out.println("activity: " + (top == null ? "none" : top.getClass().getName()));
        System.out.println("screen: " + device.texts());
        System.out.println("last toast: " + device.toast());
    }
}
