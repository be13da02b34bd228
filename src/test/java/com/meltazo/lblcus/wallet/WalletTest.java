/*
 * Checks the wallet figures for the seeded user 13800000001 on the 赚钱 tab and in the card pack,
 * along with the earnings and withdrawal lists, withdrawing, and the payout account used for it.
 * The withdrawable figure follows server.state.cards.get(0).keJieSuan. Changing that figure shows
 * up after a tab switch reloads, and a withdrawal drains it to zero while adding to the
 * in-progress total. The seeded state holds 2 withdrawals and, for this user, 4 earnings, and
 * several counts below depend on those numbers.
 */
package com.meltazo.lblcus.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.card.KBActivity;
import com.meltazo.lblcus.module.home.team.TeamInfoActivity;
import com.meltazo.lblcus.module.user.account.wechat.WeChatPayActivity;

import org.junit.Test;

/** The wallet on the 赚钱 tab and in the card pack: totals, earnings lists, withdrawing, the payout account. */
public class WalletTest extends JobBase {

    private void takeTab() {
        // home (from JobBase) logs in and lands on the main screen, and tab 2 is the 赚钱 tab.
        home("13800000001", "123456");
        tab(R.id.rb_home_tab2);
    }

    private void tab(int id) {
        device.find(id).performClick();
        // The fixed 1000 ms settle gives the tab's requests time to answer before any reads.
        device.settle(1000);
    }

    /** Runs the app until the screen shows what the server's answer brings (at most 4 s more). */


    @Test
    public void theTakeTabAndTheCardPackShowTheWalletAndTheTeam() {
        takeTab();
        assertEquals("35.50", text(R.id.tv_able_money));
        assertEquals("32.7", text(R.id.tv_tatol_money));
        assertEquals("12.80", text(R.id.tv_takeing_money));
        assertEquals("20.00", text(R.id.tv_taked_money));
        assertEquals("19.90", text(R.id.tv_daiJieSuan));
        assertEquals("20.0", text(R.id.tv_has_back));
        // The seeded team has 3 members.
        assertEquals("3 人", text(R.id.tv_team_num));
        assertEquals("32.70 元", text(R.id.tv_team_rate));

        server.state.cards.get(0).keJieSuan += 10;
        // Switching to another tab and back makes the 赚钱 tab reload, which picks up the server
        // change.
        tab(R.id.rb_home_tab4);
        tab(R.id.rb_home_tab2);
        // 35.50 plus the 10 added to card 0's keJieSuan gives 45.50.
        until(() -> text(R.id.tv_able_money).equals("45.50"));
        assertEquals("45.50", text(R.id.tv_able_money));

        tab(R.id.rb_home_tab4);
        device.click(R.id.ll_boss_card);
        device.click("卡币");
        device.settle(500);
        assertEquals(KBActivity.class, device.top().getClass());
        // The card pack's 卡币 screen shows the same withdrawable total, including the +10.
        assertEquals("45.50", text(R.id.tv_able_money));
        assertEquals("32.7", text(R.id.tv_tatol_money));
        device.click("返回");
        assertFalse(device.top() instanceof KBActivity);
    }

    @Test
    public void earningsListsPageByPageAndOpenAnEntrysDetail() {
        for (int k = 0; k < 8; k++) {
            State.Income i = new State.Income();
            i.id = 500 + k;
            i.user = "13800000001";
            i.from = "13800000004";
            i.title = "保温杯" + k;
            i.money = 1 + k;
            i.state = "已结算";
            // Entries are 3 days old and each is a minute older than the one before, so 保温杯7 is
            // the oldest and sorts last.
            i.time = System.currentTimeMillis() - 3 * 86400000L - k * 60000L;
            server.state.incomes.add(i);
        }
        takeTab();
        device.click(R.id.ll_with_money);
        until(() -> device.texts().contains("提现到支付宝"));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("提现中", "提现到支付宝", "12.8")));
        // Only the Alipay withdrawal is listed, not a bank one.
        assertTrue(device.withText("提现到银行卡").isEmpty());
        device.back();

        device.click(R.id.rl_me_team_rate);
        device.settle(500);
        RecyclerView list = (RecyclerView) device.find(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds one more item than PAGE_SIZE.
        assertEquals(State.PAGE_SIZE + 1, list.getAdapter().getItemCount());
        device.click("蓝牙耳机");
        // The detail screen shows the entry's source user id, so the test waits for 100007 to
        // appear.
        until(() -> device.texts().contains("100007"));
        assertEquals(TeamInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("蓝牙耳机", "14.9", "待结算", "推广佣金", "100007")));
        device.back();

        list.scrollBy(0, 3000);
        until(() -> list.getAdapter().getItemCount() > State.PAGE_SIZE + 1);
        list.scrollBy(0, 3000);
        // 4 seeded earnings plus the 8 added above make 12, and the list adds one more item,
        // giving 13.
        until(() -> list.getAdapter().getItemCount() == 12 + 1);
        assertEquals(12 + 1, list.getAdapter().getItemCount());
        assertTrue(device.texts().contains("保温杯7"));
    }

    @Test
    public void aWithdrawalToTheChosenAccountEmptiesTheWithdrawableTotal() {
        takeTab();
        device.click(R.id.tv_take);
        device.click(R.id.rl_account);
        device.click(R.id.rl_alipay);
        assertEquals("支付宝(138****001)", text(R.id.tv_bank_account));
        // Ticking the store selects its withdrawable amount, 35.5.
        device.click("好物优选旗舰店");
        assertEquals("35.5元", text(R.id.tv_total_money));
        device.click("确认提现");
        until(() -> text(R.id.tv_able_money).equals("0.00"));

        assertEquals("操作成功", device.toast());
        assertEquals("0.00", text(R.id.tv_able_money));
        // The in-progress total grows by the amount withdrawn: 12.80 + 35.5 = 48.30.
        assertEquals("48.30", text(R.id.tv_takeing_money));
        State.Income w = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
        assertEquals(35.5, w.money, 0);
        // Choosing Alipay as the account records the withdrawal with reflectType 0.
        assertEquals(0, w.reflectType);
        assertEquals(0, server.state.cards.get(0).keJieSuan, 0);
    }

    @Test
    public void theChosenPayoutAccountIsKeptAndAnUnsetOneOpensItsSetup() {
        takeTab();
        device.click(R.id.tv_take);
        // No payout account is preselected when the sheet opens.
        assertEquals("未设置", text(R.id.tv_bank_account));
        device.click(R.id.rl_account);
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("工商(3445)", "微信支付(未设置)", "支付宝(138****001)")));
        device.click(R.id.rl_bank);
        assertEquals("工商(3445)", text(R.id.tv_bank_account));
        device.click("关闭");
        device.click(R.id.tv_take);
        // The chosen bank account is still selected after the sheet is closed and reopened.
        assertEquals("工商(3445)", text(R.id.tv_bank_account));

        device.click(R.id.rl_account);
        device.click(R.id.rl_weixin);
        // Picking the unset WeChat account opens its setup screen instead of selecting it.
        assertEquals(WeChatPayActivity.class, device.top().getClass());
    }

    @Test
    public void withNoAccountOrAZeroTotalNoWithdrawalIsSent() {
        takeTab();
        device.click(R.id.tv_take);
        // The current toast is saved so the test can later show that no new message replaced it.
        String toast = device.toast();
        device.click("好物优选旗舰店");
        device.click("确认提现");
        // Without an account the confirm sends nothing, and the selection stays at 35.5.
        assertEquals("35.5元", text(R.id.tv_total_money));

        device.click("好物优选旗舰店");
        // Unticking the store brings the total to 0.0, which is the second refused case.
        assertEquals("0.0元", text(R.id.tv_total_money));
        device.click(R.id.rl_account);
        device.click(R.id.rl_alipay);
        device.click("确认提现");

        assertEquals(toast, device.toast());
        assertTrue(device.texts().contains("确认提现"));
        // The 2 seeded withdrawals are still the only ones, and card 0's balance is unchanged.
        assertEquals(2, server.state.withdrawals.size());
        assertEquals(35.5, server.state.cards.get(0).keJieSuan, 0);
        assertEquals("35.50", text(R.id.tv_able_money));
    }
}
