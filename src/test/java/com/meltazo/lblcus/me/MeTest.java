/*
 * Checks the Me tab and the screens it opens, each test logging in as a seeded user and comparing
 * the screens with the fake server's state: user details and order badges, the unread-message dot,
 * the lottery, messages, feedback, favourites and the update offer. The lottery tests steer the
 * server's award weights so that each draw has exactly one outcome, then wait for the result
 * dialog and read which block the highlight stopped on. The update test follows the offer through
 * the download manager to the install intent, which the device records among its outgoing intents.
 */
package com.meltazo.lblcus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.module.card.GiftCardDetailActivity;
import com.meltazo.lblcus.module.feedback.JyfkActivity;
import com.meltazo.lblcus.module.game.LotteryActivity;

import backend.State;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** The Me tab: overview, lottery, messages, feedback and favourites. */
public class MeTest extends MeBase {

    @Test
    public void theMeTabShowsTheUserTheOrderBadgesAndTheMessageDot() {
        me("13800000001", "123456");

        List<String> texts = device.texts();
        assertTrue(texts.containsAll(Arrays.asList("张三", "版本号：1.0")));
        // The avatar's image URL is checked through the controller's string form, which contains
        // the URL it loads.
        assertTrue(String.valueOf(((SimpleDraweeView) device.find(R.id.sdv_login_uicon)).getController())
                .contains(server.url() + "/img/u1.png"));
        assertEquals("1", ((android.widget.TextView) device.find(R.id.tv_wait_pay_count)).getText().toString());
        assertEquals("1", ((android.widget.TextView) device.find(R.id.tv_wait_send)).getText().toString());
        // This badge is hidden as INVISIBLE, not GONE, so the check compares against that value.
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.tv_wait_weiquan).getVisibility());
        assertEquals(View.VISIBLE, device.find(R.id.iv_has_msg).getVisibility());
    }

    @Test
    public void oneUnreadMessageShowsTheDot() {
        // Marks all but the last news item as read, leaving exactly one unread.
        server.state.user("13800000001").newsRead = server.state.news.size() - 1;
        me("13800000001", "123456");

        assertEquals(View.VISIBLE, device.find(R.id.iv_has_msg).getVisibility());
    }

    /** Draws on the lottery screen, the server's weights set so that this award is drawn. */
    private void draw(int award) {
        // Setting the chosen award's weight to 1 and every other weight to 0 makes the server's
        // draw land on that award every time.
        for (State.Award a : server.state.game.awards) {
            a.weight = a.id == award ? 1 : 0;
        }
        device.click(R.id.rl_block_start);
        // Waits up to 80 settles of 250 ms, about 20 s, for the result dialog's 关闭 button, because
        // the highlight runs before the dialog appears.
        for (int i = 0; i < 80 && device.withText("关闭").isEmpty(); i++) {
            device.settle(250);
        }
    }

    /** The name shown in the block the highlight stopped on. */
    private String highlighted() {
        // Looks through the eight prize blocks in order and returns the text of the first TextView
        // in the first selected block. A null result means no block is selected, and an empty
        // string means the selected block shows no name.
        for (int id : new int[] {R.id.rl_block_1, R.id.rl_block_2, R.id.rl_block_3, R.id.rl_block_4,
                R.id.rl_block_5, R.id.rl_block_6, R.id.rl_block_7, R.id.rl_block_8}) {
            ViewGroup block = (ViewGroup) device.top().findViewById(id);
            for (int i = 0; block.isSelected() && i < block.getChildCount(); i++) {
                if (block.getChildAt(i) instanceof TextView) {
                    return ((TextView) block.getChildAt(i)).getText().toString();
                }
            }
        }
        return null;
    }

    @Test
    public void theLotteryDrawsOnTheServerLowersThePointsAndStopsOnThePrize() {
        me("13800000001", "123456");
        device.click(R.id.rl_lottery);
        // The user starts with 120 points.
        assertTrue(device.texts().containsAll(Arrays.asList("120", "一等奖 蓝牙耳机", "开始抽奖")));

        draw(3);
        // A draw costs 10 points: 120 becomes 110, both on the server and on screen.
        assertEquals(110, server.state.user("13800000001").points);
        assertTrue(device.texts().containsAll(Arrays.asList("110", "恭喜您获得", "三等奖 T恤")));
        assertEquals("三等奖 T恤", highlighted());
        device.click("查看奖品");
        assertEquals(GiftCardDetailActivity.class, device.top().getClass());
        // The prize button opens the gift card screen, passing the draw's code from the server log
        // as the id extra.
        assertEquals(server.state.gameLogs.get(0).code, device.top().getIntent().getStringExtra("id"));
        device.back();

        draw(7);
        assertEquals("纪念徽章", highlighted());
        device.click("关闭");

        // Award 5 is a losing block: the dialog says so, the highlighted block has empty text and
        // the third log entry has an empty code.
        draw(5);
        assertTrue(device.texts().contains("很遗憾，没有中奖"));
        assertEquals("", highlighted());
        assertTrue(server.state.gameLogs.get(2).code.isEmpty());
    }

    @Test
    public void withTooFewPointsTheLotteryRefusesToDraw() {
        // User 13800000003 has no points and user 13800000002 too few. Each gets its own refusal,
        // stays on the lottery screen and writes no log.
        me("13800000003", "111111");
        device.click(R.id.rl_lottery);
        device.click(R.id.rl_block_start);
        assertTrue(device.texts().contains("您还没有积分"));
        device.click("确定");
        // Restarts the app so that the second user logs in from scratch.
        device.restartApp();

        me("13800000002", "654321");
        device.click(R.id.rl_lottery);
        device.click(R.id.rl_block_start);
        assertTrue(device.texts().contains("积分不足"));
        assertEquals(LotteryActivity.class, device.top().getClass());
        assertTrue(server.state.gameLogs.isEmpty());
    }

    @Test
    public void theMessagesListOpensAMessageInTheWebScreen() {
        me("13800000001", "123456");
        device.click(R.id.iv_go_mymsg);
        device.settle(500);
        // Opening the list sets the user's read count on the server to 3.
        assertEquals(3, server.state.user("13800000001").newsRead);

        clickInRow(R.id.rv_content, 0, 0);

        assertEquals(WebActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("最新消息"));
        WebView web = (WebView) device.top().findViewById(R.id.wv_content);
        // The first message opens the web screen titled 最新消息 and loads that message's link.
        assertEquals("http://news.example/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() {
        me("13800000001", "123456");
        device.click(R.id.ll_feedback);
        // An empty submission is refused on the device, and nothing reaches the server.
        device.click("提交");
        assertEquals("建议不许为空！", device.toast());
        assertTrue(server.state.feedback.isEmpty());

        device.type(R.id.et_feedback, "希望增加夜间模式");
        device.click("提交");
        device.settle(500);

        assertEquals("操作成功！", device.toast());
        // After a successful send the feedback screen is closed.
        assertFalse(device.top() instanceof JyfkActivity);
        assertEquals("希望增加夜间模式", server.state.feedback.get(0).text);
    }

    @Test
    public void favouriteProductsAndShopsAreListedAndRemoved() {
        me("13800000001", "123456");
        device.click(R.id.rl_go_collect);
        device.settle(500);
        assertTrue(device.texts().containsAll(Arrays.asList("有机红富士苹果5斤", "纯棉短袖T恤")));

        // Removing the first favourite product leaves product 1 alone in the list. The shop tab
        // then lists the followed business 1, and removing it empties the follows.
        clickInRow(R.id.rv_content, 0, R.id.tv_cart_delete);
        assertEquals(Arrays.asList(1), server.state.user("13800000001").favourites);
        assertFalse(device.texts().contains("有机红富士苹果5斤"));

        device.click(R.id.collect_store);
        device.settle(500);
        assertTrue(device.texts().contains(server.state.business(1).name));
        clickInRow(R.id.rv_content, 0, R.id.tv_cart_delete);
        assertTrue(server.state.user("13800000001").follows.isEmpty());
        assertFalse(device.texts().contains(server.state.business(1).name));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        logIn("13800000001", "123456");
        // Logging in shows the update dialog for version 1.1. Putting it off still leaves the
        // badge on the Me tab, and the update row there offers the version again.
        assertTrue(device.texts().contains("发现新版本 1.1"));
        device.click("以后再说");
        device.find(R.id.rb_home_tab4).performClick();
        device.settle(800);
        assertEquals(View.VISIBLE, device.find(R.id.iv_version).getVisibility());
        device.click(R.id.rl_update);
        assertTrue(device.texts().contains("发现新版本 1.1"));
        device.click("立即更新");
        assertEquals("正在下载新版本", device.toast());

        device.settle(500);
        // The download is enqueued with the download manager for the server's app.apk, and its
        // local file URI is what the install intent must carry.
        DownloadManager dm = (DownloadManager) device.app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor row = dm.query(new DownloadManager.Query());
        assertTrue(row.moveToFirst());
        assertEquals(server.url() + "/app.apk", row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI)));
        Uri file = Uri.parse(row.getString(row.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

        // The last intent the app sent out is the installer's view intent with the package MIME
        // type. The downloaded file holds the server's 1.1 package text.
        Intent install = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file, install.getData());
        assertTrue(new String(Files.readAllBytes(Paths.get(file.getPath())), "UTF-8").contains("lblcus 1.1"));
    }

    @Test
    public void noDialogNorBadgeWhenTheServerHasNoNewerVersion() {
        // With the server's version code set to 1 there is nothing newer, so neither the dialog
        // nor the badge appears, even after asking from the update row.
        server.state.version.code = 1;
        me("13800000001", "123456");
        assertTrue(device.withText("以后再说").isEmpty());
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.iv_version).getVisibility());
        device.click(R.id.rl_update);
        device.settle(500);
        assertTrue(device.withText("立即更新").isEmpty());
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.iv_version).getVisibility());
    }
}
