/*
 * Drives the team features end to end against the in-test server: the team count on the 赚钱 tab,
 * the paged team list, the sales and global rankings on the 团队 tab, and the invite screen's rules,
 * WeChat share, QR poster and code copy. Each test logs in as the seeded user 13800000001, whose
 * invite code is A10001, and may first add members through invite so counts shift from the seeded
 * 3. Assertions read the screen through device and compare it with server.state, so figures follow
 * whatever that state holds. The poster tests also watch the NetUtils pool and the Fresco cache,
 * since saving depends on both.
 */
package com.meltazo.lblcus.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.home.team.TeamListActivity;
import com.meltazo.lblcus.module.rank.globalrank.GlobalRankActivity;
import com.meltazo.lblcus.module.rank.performance_ranking.PerfomanceRankingActivity;
import com.meltazo.lblcus.module.share.InviteActivity;
import com.meltazo.lblcus.module.share.JionRuleActivity;
import com.meltazo.lblcus.module.share.QrShareActivity;
import com.meltazo.lblcus.utils.NetUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The team list, the rankings and inviting partners. */
public class TeamTest extends JobBase {

    /** New members invited by the first seeded user, without sales. */
    private void invite(int n) {
        // Ids run 101..100+n and names 成员1..成員n; for example, invite(4) adds 成员1 to 成员4 with ids
        // 101 to 104. Users are keyed by phone, so a repeated phone would replace the earlier
        // entry rather than add one.
        for (int i = 1; i <= n; i++) {
            State.User u = new State.User();
            u.id = 100 + i;
            u.phone = "1390000000" + i;
            u.name = "成员" + i;
            u.code = "B" + i;
            // A10001 is the seeded user's invite code, which is what links these members to that
            // user's team.
            u.inviter = "A10001";
            server.state.users.put(u.phone, u);
        }
    }

    /** A bottom tab: a radio button, which takes the click without a click listener. */
    private void tab(String label) {
        // Only the first view with the label is clicked, so the label must reach the bottom tab
        // before any other view that shows the same text.
        device.withText(label).get(0).performClick();
        device.settle(500);
    }

    /** Taps 保存 on the poster screen: its word is shown, and the pool thread it ran on is free again. */
    private void save(String word) {
        // The cast needs NetUtils.threadService to be a ThreadPoolExecutor, or it throws
        // ClassCastException before anything is tapped.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) NetUtils.threadService;
        // The baseline is taken before the tap, so threads already busy for other work are not
        // counted against the save.
        int busy = pool.getActiveCount();
        device.click(R.id.ll_save);
        // Both conditions are awaited together because the toast can appear while the worker
        // thread is still finishing.
        until(() -> word.equals(device.toast()) && pool.getActiveCount() == busy);
        assertEquals(word, device.toast());
        assertEquals(busy, pool.getActiveCount());
    }

    @Test
    public void theTeamCountOnTheTakeTabListsTheMembersPageByPage() {
        invite(4);
        logIn("13800000001", "123456");
        tab("赚钱");
        // The seeded team of 3 plus the 4 invited members gives 7.
        assertTrue(device.texts().contains("7 人"));

        device.click(R.id.rl_me_team_count);

        assertEquals(TeamListActivity.class, device.top().getClass());
        State.User me = server.state.user("13800000001");
        assertEquals(server.state.invitees(me).size() + "", text(R.id.tv_person_num));
        // The second count is 1 even with 4 new members, so it measures something other than the
        // total invitee count.
        assertEquals("1", text(R.id.tv_person_num2));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("李四", "27.70", "赵六", "5.00")));
        // 成员4 is not on the first page, so the list starts out paged.
        assertFalse(device.texts().contains("成员4"));

        ((RecyclerView) device.find(R.id.rv_content)).scrollBy(0, 2000);
        device.settle(800);

        // Scrolling past the end loads the next page, which brings in 成员4.
        assertTrue(device.texts().contains("成员4"));
    }

    @Test
    public void anErrorOnTheTeamListIsToldAndClosesIt() {
        logIn("13800000001", "123456");
        tab("赚钱");
        // The user is removed after login, so the session stays valid and only the team request
        // finds no such user.
        server.state.users.remove("13800000001");

        device.click(R.id.rl_me_team_count);

        assertTrue(ShadowToast.showedToast("用户不存在"));
        // The error closes the team list, which leaves MainActivity on top.
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void theTeamTabOpensTheSalesAndTheGlobalRankings() {
        invite(1);
        logIn("13800000001", "123456");
        tab("团队");

        device.click(R.id.ll_go_perfomance_ranking);
        device.settle(500);

        assertEquals(PerfomanceRankingActivity.class, device.top().getClass());
        List<String> yesterday = device.texts();
        // 4 is the seeded 3 plus the one member invited above.
        assertTrue(yesterday.containsAll(java.util.Arrays.asList("当前团队人数： 4", "No.1 李四", "王五", "4")));

        // Switching to 上周 reorders the ranking, so 王五 and 赵六 take places 2 and 3 and the new
        // member appears.
        device.click("上周");
        device.settle(500);
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("No.2 王五", "No.3 赵六", "成员1")));

        device.back();
        device.click(R.id.ll_go_global_ranking);
        device.settle(500);

        assertEquals(GlobalRankActivity.class, device.top().getClass());
        State.User me = server.state.user("13800000001");
        List<String> global = device.texts();
        // A range from 0 to Long.MAX_VALUE covers every sale, so this is the user's all-time total
        // formatted by State.money.
        assertTrue(global.contains("我的总业绩： " + State.money(server.state.sales(me, 0, Long.MAX_VALUE)) + "元"));
        assertTrue(global.containsAll(java.util.Arrays.asList("4", "5")));
        for (State.User u : server.state.allUsers()) {
            // The user's name serves as the failure message, so a failing run names the missing
            // user.
            assertTrue(u.name, global.toString().contains(u.name));
        }
    }

    @Test
    public void aTeamOfThreeShowsAllOfItInTheRankingHeader() {
        logIn("13800000001", "123456");
        tab("团队");

        device.click(R.id.ll_go_perfomance_ranking);
        device.settle(500);

        // Without invited members the header counts only the seeded 3.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("当前团队人数： 3", "No.1 李四")));
    }

    @Test
    public void theInviteScreenShowsTheRulesSharesTheLinkSavesThePosterAndCopiesTheCode() {
        logIn("13800000001", "123456");
        tab("赚钱");
        device.click(R.id.ll_invite);
        assertEquals(InviteActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("邀请码 ： A10001"));

        device.click(R.id.ll_jion_rule);
        assertEquals(JionRuleActivity.class, device.top().getClass());
        assertTrue(text(R.id.tv_dec).startsWith("加入规则"));
        device.back();

        device.click(R.id.ll_share_jion);
        device.click(R.id.ll_wx_session);
        until(() -> "分享成功".equals(device.toast()));
        List<BaseReq> sent = App.api.getSentReqs();
        // The last request App.api recorded is the one this share produced.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("http://wap.partner.example/Wap/app.aspx?code=" + server.state.user("13800000001").code,
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        assertEquals("分享成功", device.toast());
        assertEquals(InviteActivity.class, device.top().getClass());

        device.click(R.id.ll_qrcode_jion);
        assertEquals(QrShareActivity.class, device.top().getClass());
        String qr = Config.getUser().getTuiGuanQrCode();
        assertTrue(qr.startsWith(server.url() + "/BarCodeHandler.ashx"));
        // The test waits until the QR image is in Fresco's memory cache before tapping 保存; the
        // offline test evicts this same entry and stops the server to make saving fail.
        until(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(qr)));
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(qr)));
        save("保存成功");
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(device.app.getContentResolver()).getInsertStatements();
        // The saved image's display name is read from the last insert Robolectric recorded on the
        // content resolver.
        assertEquals("老板来邀请码", saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        device.back();

        device.click(R.id.ll_code_jion);
        device.click("去粘贴");
        assertEquals("复制成功!", device.toast());
        ClipboardManager clip = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text ends with the code on its own line after the invitation wording.
        assertTrue(clip.getText().toString().endsWith("\nA10001"));
    }

    @Test
    public void savingThePosterOfflineIsToldAndGivesItsThreadBack() {
        logIn("13800000001", "123456");
        tab("赚钱");
        device.click(R.id.ll_invite);
        device.click(R.id.ll_qrcode_jion);
        // The server is stopped and the cached QR is evicted, so the poster image can't be found
        // in memory or fetched again.
        server.stop();
        Fresco.getImagePipeline().evictFromCache(Uri.parse(Config.getUser().getTuiGuanQrCode()));
        // save still checks that the pool's active count returns to its baseline, so a failed save
        // must free its thread too.
        save("操作失败，请重试");
    }
}
