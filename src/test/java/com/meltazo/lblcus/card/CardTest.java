/*
 * Logs in, walks from the 我的 tab to the card pack and coupon screens, and checks what they show
 * against the stub server's cards, coupons and businesses. tab taps the first view with a given
 * label. gift finds a user's coupon for activity 1, so the first-login tests can check whether it
 * was issued.
 */
package com.meltazo.lblcus.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import backend.State;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.card.CardListActivity;
import com.meltazo.lblcus.module.card.ExplainActivity;
import com.meltazo.lblcus.module.card.ExplainDetailActivity;
import com.meltazo.lblcus.module.card.GiftCardDetailActivity;
import com.meltazo.lblcus.module.card.LoseEfficacyActivity;
import com.meltazo.lblcus.module.card.PickUpGoodsActivity;
import com.meltazo.lblcus.module.card.VIPCardActivity;
import com.meltazo.lblcus.module.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The card pack, the coupons and the first-login gift. */
public class CardTest extends JobBase {

    private void tab(String label) {
        device.withText(label).get(0).performClick();
        device.settle(500);
    }

    /** Lets the app run until the condition holds, for at most five seconds. */


    private State.Coupon gift(String phone) {
        // Returns the first of the user's coupons with activityId 1, or null when there is none.
        for (State.Coupon c : server.state.coupons) {
            if (c.user.equals(phone) && c.activityId == 1) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void theCardPackListsTheCardsAndOpensACardItsWalletAndTheExplanation() {
        logIn("13800000001", "123456");
        tab("我的");
        device.click(R.id.ll_boss_card);
        assertEquals(CardListActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("好物优选旗舰店", "鲜果坊(科技园店)")));

        device.click("好物优选旗舰店");
        device.settle(500);

        assertEquals(VIPCardActivity.class, device.top().getClass());
        // Looks up the user's card at business 1, the same id whose phone number is checked below.
        State.Card card = server.state.card(server.state.user("13800000001"), 1, false);
        assertEquals("NO." + card.serial, text(R.id.tv_no));
        assertEquals("2", text(R.id.tv_tikect_num));
        assertEquals(server.state.business(1).tel, text(R.id.tv_tel));
        device.click(R.id.rl_tel);
        // device.external holds the intents sent outside the app; tapping the phone row must dial
        // business 1's number.
        assertEquals(Uri.parse("tel:0755-88880001"), device.external.get(device.external.size() - 1).getData());

        device.back();
        device.click(R.id.card_activity_ll_kb);
        device.click(R.id.iv_goto_explain);
        assertEquals(ExplainActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("金额说明"));
    }

    @Test
    public void myCouponsShowABarcodeAndTheUsageAndTheExpiredOnesApart() {
        logIn("13800000001", "123456");
        tab("我的");
        device.click(R.id.rl_go_ticket);
        device.settle(500);
        assertEquals(PickUpGoodsActivity.class, device.top().getClass());
        List<String> valid = device.texts();
        // The valid list shows only usable coupons, so the expired one is absent.
        assertTrue(valid.containsAll(Arrays.asList("满50减10元券", "有机苹果提货券", "保温杯兑奖券")));
        assertFalse(valid.contains("5元无门槛券"));

        // The barcode image URL that the detail screen requests from Fresco, built from the server
        // URL and coupon code 880002.
        Uri barcode = Uri.parse(server.url() + "/BarCodeHandler.ashx?w=350&h=80&t=880002&ishide=1");
        device.click("有机苹果提货券");
        // Waits up to 5 s for the barcode bitmap to reach Fresco's memory cache, which shows it
        // was loaded.
        until(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(barcode));

        assertEquals(GiftCardDetailActivity.class, device.top().getClass());
        State.Coupon apples = server.state.coupon("880002");
        assertEquals(apples.code, text(R.id.tv_gidt_card_barcode));
        // The expiry line is a fixed prefix followed by the coupon's end time.
        assertEquals("有效期至 " + apples.endTime, text(R.id.tv_gift_card_time));
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(barcode));

        device.click(R.id.rl_go_explain_detail);
        assertEquals(ExplainDetailActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList(apples.content, "鲜果坊(科技园店)", "0755-88880002")));
        // Two backs return from the explanation and detail pages to the coupon list.
        device.back();
        device.back();

        device.click(R.id.iv_go_lose_efficacy);
        device.settle(500);
        assertEquals(LoseEfficacyActivity.class, device.top().getClass());
        // The expired and used coupons are both listed here, each with its state, and the valid
        // coupon is not.
        assertTrue(device.texts().containsAll(Arrays.asList("5元无门槛券", "已过期", "龙井试饮券", "已使用")));
        assertFalse(device.texts().contains("有机苹果提货券"));

        device.click("5元无门槛券");
        device.settle(500);
        assertEquals("已过期", text(R.id.tv_passstate));
        // For an expired coupon, the barcode view is hidden.
        assertEquals(View.GONE, device.top().findViewById(R.id.sdv_bar_code).getVisibility());
    }

    @Test
    public void theFirstLoginShowsTheGiftWhichLandsInMyCoupons() {
        // No gift exists before the first login.
        assertNull(gift("13800000002"));

        logIn("13800000002", "654321");
        // Waits for the gift's claim button text.
        until(() -> !device.withText("立即领取").isEmpty());

        assertEquals(View.VISIBLE, device.find(R.id.ib_ok).getVisibility());
        State.Coupon gift = gift("13800000002");
        assertEquals("新人礼包10元券", gift.name);
        // Logging in issues the coupon and clears the server's first-login flag.
        assertEquals(0, server.state.user("13800000002").isFirstLogin);

        // Claiming opens the coupon list, which shows the new coupon.
        device.click(R.id.ib_ok);
        device.settle(500);

        assertEquals(PickUpGoodsActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("新人礼包10元券"));
    }

    @Test
    public void anUnknownGiftActivityIsToldAndClosesTheGift() {
        // Sets an activity id the server has no gift for: the app shows a toast, shows no claim
        // button, and no coupon is issued.
        server.state.user("13800000002").activityId = 9;

        logIn("13800000002", "654321");
        device.settle(1000);

        assertEquals(MainActivity.class, device.top().getClass());
        assertTrue(ShadowToast.showedToast("活动不存在"));
        assertTrue(device.withText("立即领取").isEmpty());
        assertNull(gift("13800000002"));
    }
}
