/*
 * Opens products from the sales list and checks their detail pages: prices, SKUs, the shop block,
 * the picture viewer, the web detail, sharing to WeChat and the shop screen with its follow
 * button. openRow scrolls the list until the title shows, then opens it; open logs in first.
 * Intents the app sends out of the app are read from device.external, in the order they were sent.
 * Some tests change the server state before or during the page load to check how the page reacts.
 */
package com.meltazo.lblcus.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.location.map.Map2DActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.Arrays;

/** A product's detail page from the sales list: prices, SKUs, shop block, pictures, share, shop. */
public class ProductDetailTest extends JobBase {

    /** Opens the product from the sales list, scrolling to its row. */
    private void openRow(String title) {
        RecyclerView list = (RecyclerView) device.find(R.id.rv_content);
        // Scrolls at most six times by 200 px, stopping as soon as the title is on screen; if it
        // never shows, the click below fails.
        for (int i = 0; i < 6 && device.withText(title).isEmpty(); i++) {
            list.scrollBy(0, 200);
            device.settle(300);
        }
        device.click(title);
        device.settle(1000);
    }

    private void open(String title) {
        home("13800000001", "123456");
        openRow(title);
    }

    /** The page of a ViewPager now shown. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager lays its pages side by side, each at currentItem times its width; with a
            // width of 1080 and item 1 shown, the page at left 1080 is the one in view.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child sits at the current item's offset.
        throw new AssertionError("no page shown");
    }

    @Test
    public void aNetworkProductShowsPricesSkusOffersPicturesAndItsWebDetail() {
        open("纯棉短袖T恤");
        assertTrue(device.texts().containsAll(Arrays.asList("纯棉短袖T恤", "59.0~69.0", "￥99.00", "￥6.0~7.0", "可退款",
                "快递：运费10元", "库存20件", "1人关注", "满100减10", "好物优选旗舰店", "面料", "纯棉", "七天无理由退货")));

        // Opens the spec sheet to check the colours and sizes offered, then closes it with back.
        device.click(R.id.rl_choice_type);
        assertTrue(device.texts().containsAll(Arrays.asList("红色", "白色", "M", "L")));
        device.back();

        // Clicking the banner picture opens a viewer whose counter shows the page out of 2,
        // whichever page was current.
        shownPage((ViewPager) device.find(R.id.view_pager_banner)).performClick();
        device.settle(300);
        assertTrue(device.texts().contains("1/2") || device.texts().contains("2/2"));
        device.back();

        device.click(R.id.tv_look_detail);
        assertEquals(WebActivity.class, device.top().getClass());
        assertEquals("http://wap.shop.example/App/Product.aspx?id=1", device.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void aLocalProductShowsItsShopWithPhoneAndMap() {
        open("有机红富士苹果5斤");
        assertTrue(device.texts().containsAll(Arrays.asList("39.90", "￥49.90", "￥3.00", "不可退款", "快递：包邮",
                "鲜果坊(科技园店)", "深圳市南山区科苑路15号", "0755-88880002", "山东烟台", "支持到店自提")));

        device.click(R.id.ll_tel);
        // The call intent is the first sent out of the app.
        assertEquals("tel:0755-88880002", device.external.get(0).getDataString());

        device.click(R.id.ll_address);
        assertEquals(Map2DActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("鲜果坊(科技园店)", "深圳市南山区科苑路15号")));
        device.click(R.id.tv_map_open);
        // The map's external intent is the second one sent, a geo URI starting with the shop's
        // coordinates.
        assertTrue(device.external.get(1).getDataString().startsWith("geo:22.5401,113.9512"));
    }

    @Test
    public void theCartSheetWaitsForTheProductWhenItsWaitIsCancelled() {
        home("13800000001", "123456");
        // The server answers once the wait is cancelled and 加入购物车 tapped.
        synchronized (server.state) {
            openRow("有机红富士苹果5斤");
            device.back();
            device.click(R.id.ib_add_cart);
        }
        device.settle(1000);
        device.click(R.id.ib_add_cart);
        assertTrue(device.find(R.id.tv_add_cart).isShown());
    }

    @Test
    public void aProductIsSharedToWechatMomentsAndChat() {
        open("纯棉短袖T恤");
        device.click(R.id.iv_share);
        device.click(R.id.ll_wx_moments);
        device.settle(1500);
        SendMessageToWX.Req sent = (SendMessageToWX.Req) App.api.getSentReqs().get(App.api.getSentReqs().size() - 1);
        // The moments button sends to the timeline scene, the chat button below to the session
        // scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertEquals("纯棉短袖T恤", sent.message.title);
        // The description carries the lowest price written with two decimals.
        assertEquals("纯棉短袖T恤，仅需¥59.00", sent.message.description);
        assertEquals("http://wap.shop.example/App/Product.aspx?id=1", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertTrue(sent.message.thumbData.length > 0);
        assertEquals("分享成功", device.toast());
        assertEquals(ProductDetailActivity.class, device.top().getClass());
        // After sharing, the share sheet has closed and the detail page is still on top.
        assertTrue(device.find(R.id.iv_share).isShown() && device.withText("微信好友").isEmpty());

        device.click(R.id.iv_share);
        device.click(R.id.ll_wx_session);
        device.settle(1500);
        sent = (SendMessageToWX.Req) App.api.getSentReqs().get(App.api.getSentReqs().size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
    }

    /** The shop header's follow button (a RadioButton, as the app's store headers have it). */
    private View follow() {
        return device.find(R.id.rb_collection);
    }

    @Test
    public void aLocalShopIsVisitedFromItsProductAndFollowedThenUnfollowed() {
        open("有机红富士苹果5斤");
        device.click(R.id.ll_goto_store);
        device.settle(800);
        assertEquals(StoreActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("鲜果坊(科技园店)", "每日新鲜水果", "深圳市南山区科苑路15号", "有机红富士苹果5斤")));
        RecyclerView list = (RecyclerView) device.find(R.id.rv_content);
        // The shop list must hold 1 + 2 + 1 items.
        assertEquals(1 + 2 + 1, list.getAdapter().getItemCount());

        follow().performClick();
        device.settle(800);
        // Following stores the shop's business id, 2, in the user's follows on the server, and
        // unfollowing removes it.
        assertTrue(server.state.user("13800000001").follows.contains(2));
        assertTrue(((android.widget.RadioButton) follow()).isChecked());
        follow().performClick();
        device.settle(800);
        assertFalse(server.state.user("13800000001").follows.contains(2));
        assertFalse(((android.widget.RadioButton) follow()).isChecked());

        device.click(R.id.iv_logistics);
        assertEquals(Map2DActivity.class, device.top().getClass());
    }

    @Test
    public void aNetworkShopShowsItsProductsAndIsUnfollowed() {
        open("纯棉短袖T恤");
        device.click(R.id.iv_go_shopping_room);
        device.settle(800);
        assertEquals(StoreActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("好物优选旗舰店", "纯棉短袖T恤", "不锈钢保温杯")));
        assertEquals(1 + 3 + 1, ((RecyclerView) device.find(R.id.rv_content)).getAdapter().getItemCount());
        // This buyer already follows the network shop, so one click unfollows it.
        assertTrue(((android.widget.RadioButton) follow()).isChecked());

        follow().performClick();
        device.settle(800);
        assertFalse(server.state.user("13800000001").follows.contains(1));
        assertFalse(((android.widget.RadioButton) follow()).isChecked());
    }

    @Test
    public void aProductTakenOffSaleClosesItsPageWithTheServersWord() {
        home("13800000001", "123456");
        // Taken off sale after the home screen loaded, so the list still shows the product and
        // only its detail request finds it gone.
        server.state.product(2).onSale = 0;
        openRow("不锈钢保温杯");
        assertEquals("商品已下架", device.toast());
        // The detail page closes itself, leaving the main screen on top.
        assertEquals(MainActivity.class, device.top().getClass());
    }
}
