/*
 * Checks the profile screen reached from the Me tab's avatar: changing the avatar from the gallery
 * or the camera, the nickname, the password and the phone number. Each test compares the fake
 * server's user record, the user held in Config and the screen. The gallery case answers the app's
 * outgoing content request by hand with a generated PNG, while the camera case completes within
 * the settle with no hand-made result.
 */
package com.meltazo.lblcus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.user.SelfInfoActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The profile screen: avatar, nickname, password and phone number. */
public class ProfileTest extends MeBase {

    /**
     * Opens the profile from the Me tab by the avatar and fails early if another screen is on top.
     */
    private void selfInfo(String phone, String password) {
        me(phone, password);
        device.click(R.id.sdv_login_uicon);
        assertEquals(SelfInfoActivity.class, device.top().getClass());
    }

    @Test
    public void aPictureFromTheGalleryOrTheCameraIsUploadedAndBecomesTheAvatar() throws Exception {
        selfInfo("13800000001", "123456");
        device.click(R.id.rl_head);
        pick("从相册选择");
        Activity picker = device.top();
        // The last outgoing intent is the gallery request; it is answered with RESULT_OK and a
        // file URI, as a gallery app would answer it.
        Intent asked = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());

        // A blank 300 × 200 PNG in a temp file serves as the chosen picture.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.settle(1500);

        assertEquals(1, server.state.uploads.size());
        // The avatar URL is the server's /up/ path plus the upload's key, and the server, Config
        // and the shown image must all use it.
        String url = server.url() + "/up/" + server.state.uploads.keySet().iterator().next();
        assertEquals(url, server.state.user("13800000001").head);
        assertEquals(url, Config.getUser().getHeadImg());
        assertTrue(String.valueOf(((SimpleDraweeView) device.find(R.id.sdv_selfinfo)).getController()).contains(url));

        device.click(R.id.rl_head);
        // After the settle a second upload exists, and the head URL on the server and in Config
        // points to an /up/ path.
        pick("拍照");
        device.settle(1500);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, device.external.get(device.external.size() - 1).getAction());
        assertEquals(2, server.state.uploads.size());
        assertTrue(server.state.user("13800000001").head.startsWith(server.url() + "/up/"));
        assertEquals(server.state.user("13800000001").head, Config.getUser().getHeadImg());
    }

    @Test
    public void theNicknameIsChangedAndAnEmptyOneRefused() {
        selfInfo("13800000001", "123456");
        device.click(R.id.ll_nickname);
        // A name made only of spaces counts as empty.
        device.type(R.id.edit_nickname, "  ");
        device.click("保存");
        assertEquals("昵称不能为空", device.toast());

        device.type(R.id.edit_nickname, "张小三");
        device.click("保存");
        device.settle(500);

        assertEquals("操作成功", device.toast());
        assertEquals("张小三", server.state.user("13800000001").name);
        assertEquals(SelfInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("张小三"));
    }

    @Test
    public void thePasswordIsChangedThenTheUserIsLoggedOut() {
        selfInfo("13800000001", "123456");
        device.click(R.id.ll_go_change_password);
        device.type(R.id.et_change_password_old, "123456");
        device.type(R.id.et_change_password_new, "abcdef");
        device.click("确认修改");
        device.settle(500);

        // A successful change logs the user out: the login screen is on top and Config holds no
        // user.
        assertEquals("操作成功", device.toast());
        assertEquals("abcdef", server.state.user("13800000001").password);
        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals(null, Config.getUser());
    }

    @Test
    public void aPasswordChangeIsRefusedWhenShortIncompleteOrWrong() {
        selfInfo("13800000001", "123456");
        device.click(R.id.ll_go_change_password);
        // The checks come in this order: a new password under six characters, then a missing old
        // password, then a wrong old one. None of them changes the stored password.
        device.type(R.id.et_change_password_new, "abc");
        device.click("确认修改");
        assertEquals("新密码长度不能小于6位", device.toast());
        device.type(R.id.et_change_password_new, "abcdef");
        device.click("确认修改");
        assertEquals("信息填写不完整", device.toast());
        device.type(R.id.et_change_password_old, "999999");
        device.click("确认修改");
        assertEquals("密码错误", device.toast());
        assertEquals("123456", server.state.user("13800000001").password);
    }

    @Test
    public void thePhoneNumberIsChangedWithTheTextedCode() {
        selfInfo("13800000001", "123456");
        device.click(R.id.rl_change_phone);
        // The code the server recorded for the texted number is read back from its SMS log.
        device.click("获取验证码");
        device.settle(500);
        String code = server.state.sms.get(0).code;
        assertEquals("13800000001", server.state.sms.get(0).user);

        device.type(R.id.et_change_phone_code, code);
        device.type(R.id.et_old_phone, "13800000001");
        device.type(R.id.et_new_phone, "13911110000");
        device.click("确认更换");
        device.settle(500);

        assertEquals("修改号码成功！", device.toast());
        assertEquals("13911110000", server.state.user("13800000001").tel);
        assertEquals(SelfInfoActivity.class, device.top().getClass());

        // After a restart the old number no longer logs in, while the new one does with the same
        // password, and the user's open id is the new number.
        device.restartApp();
        logIn("13800000001", "123456");
        assertEquals("用户不存在", device.toast());
        assertEquals(LoginActivity.class, device.top().getClass());
        logIn("13911110000", "123456");
        assertEquals("13911110000", Config.getUser().getMyOpenID());
    }

    @Test
    public void aPhoneChangeThatCannotReachTheServerIsToldAndCanBeSentAgain() {
        selfInfo("13800000001", "123456");
        device.click(R.id.rl_change_phone);
        device.click("获取验证码");
        device.settle(500);
        device.type(R.id.et_change_phone_code, server.state.sms.get(0).code);
        device.type(R.id.et_old_phone, "13800000001");
        device.type(R.id.et_new_phone, "13911110000");
        // Stopping the server makes the confirm fail; until waits for the network error toast, and
        // the button must be enabled again so that the change can be sent again.
        server.stop();
        device.click("确认更换");
        until(() -> "网络错误!".equals(device.toast()));
        assertEquals("网络错误!", device.toast());
        assertTrue(device.find(R.id.btn_change_phone).isEnabled());
    }

    @Test
    public void aPhoneChangeIsRefusedWithAWrongCode() {
        selfInfo("13800000001", "123456");
        device.click(R.id.rl_change_phone);
        device.click("获取验证码");
        device.settle(500);
        String code = server.state.sms.get(0).code;

        // Types a code sure to differ from the real one, switching to 111111 when the real code is
        // 000000.
        device.type(R.id.et_change_phone_code, "000000".equals(code) ? "111111" : "000000");
        device.type(R.id.et_old_phone, "13800000001");
        device.click("确认更换");
        assertEquals("手机验证码错误", device.toast());
        assertEquals("", server.state.user("13800000001").tel);
    }
}
