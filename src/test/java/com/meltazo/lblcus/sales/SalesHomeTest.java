/*
 * Checks the main screen's tabs and the sales home: banners, paging, pull-to-refresh, choosing or
 * locating a city, search, favourites and product codes read from the clipboard. Helpers drive the
 * list as a user would: scrolling in steps to load the next page, a synthesised drag to refresh,
 * and Enter to search. box climbs from a row's text to the row's favourite checkbox. CityGeocoder
 * replaces the platform geocoder in the one test that sets it, answering a city by latitude.
 */
package com.meltazo.lblcus.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.module.home.sales.CityListActivity;
import com.meltazo.lblcus.module.home.sales.SearchActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.user.collect.CollectActivity;

import backend.State;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The main screen's tabs and the sales home: banners, paging, refresh, city, search, favourites. */
public class SalesHomeTest extends JobBase {

    private RecyclerView list() {
        return (RecyclerView) device.find(R.id.rv_content);
    }

    private String label() {
        return ((TextView) device.find(R.id.tv_home_top_map)).getText().toString();
    }

    private void tab(int id) {
        // Tab buttons are clicked directly, not through device.click.
        device.find(id).performClick();
        device.settle(800);
    }

    /** Scrolls the list to its end in steps, as a finger does. */
    private void scrollToEnd() {
        // Six steps of 400 px, each followed by a settle, so the list can request its next page
        // while scrolling.
        for (int i = 0; i < 6; i++) {
            list().scrollBy(0, 400);
            device.settle(300);
        }
    }

    /** Drags the list down past its header and lets go. */
    private void pullDown() {
        // Sends a down, moves every 40 px from y 40 to 600, and an up 700 ms after the down, then
        // waits for the refresh to finish.
        View v = device.find(R.id.en_rview);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        device.settle(1500);
    }

    private void search(String words) {
        device.type(R.id.et_words, words);
        View v = device.find(R.id.et_words);
        // The search runs on the Enter key, so both a key-down and a key-up are sent.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        device.settle(1000);
    }

    private CheckBox box(String title) {
        View v = device.withText(title).get(0);
        // Climbs from the text to the row, the view whose parent is the RecyclerView, and looks up
        // the favourite box within that row; a text outside the list ends in a failed cast.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (CheckBox) v.findViewById(R.id.rb_collection);
    }

    @Test
    public void theTabsSwitchAndBackTwiceLeaves() {
        home("13800000001", "123456");
        tab(R.id.rb_home_tab2);
        assertTrue(device.texts().contains("我的钱包"));
        tab(R.id.rb_home_tab3);
        assertTrue(device.texts().contains("购物车(3)"));
        tab(R.id.rb_home_tab4);
        assertTrue(device.texts().contains("张三"));
        tab(R.id.rb_home_tab1);
        assertTrue(device.texts().contains("纯棉短袖T恤"));
        assertFalse(device.texts().contains("我的钱包"));

        device.back();
        // The first back only toasts, asking for a second press.
        assertEquals("再次点击返回", device.toast());
        // Waits 3100 ms so the window for the second press has lapsed; the next back only toasts
        // again and the activity is not finishing.
        device.settle(3100);
        device.back();
        assertFalse(device.top().isFinishing());
        // This back comes inside the window and leaves the app, so no activity remains on top.
        device.back();
        assertNull(device.top());
    }

    @Test
    public void theSalesHomeShowsBannersPagesAndRefreshes() {
        home("13800000001", "123456");
        ViewPager banner = (ViewPager) device.find(R.id.view_pager_banner);
        assertEquals(3 + 2, banner.getAdapter().getCount());
        // Clicks only the banner page now in view, found by its left edge as in the detail tests.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getCurrentItem() * banner.getWidth()) {
                banner.getChildAt(i).performClick();
            }
        }
        device.settle(500);
        assertEquals(WebActivity.class, device.top().getClass());
        assertTrue(device.top().getIntent().getStringExtra("url").startsWith("http://wap.shop.example/App/Product.aspx?id="));
        device.back();

        assertEquals(1 + 5 + 1, list().getAdapter().getItemCount());
        scrollToEnd();
        // Scrolling to the end loads one more product, growing the count from 1 + 5 + 1 to 1 + 6 +
        // 1.
        assertEquals(1 + 6 + 1, list().getAdapter().getItemCount());
        assertTrue(device.texts().contains("蓝牙耳机"));

        // Renamed on the server, so only a reload can show the new title; the refresh must also
        // drop the second page, back to 1 + 5 + 1.
        server.state.product(1).title = "纯棉短袖T恤(新款)";
        list().scrollToPosition(0);
        device.settle(500);
        pullDown();
        assertTrue(device.texts().contains("纯棉短袖T恤(新款)"));
        assertEquals(1 + 5 + 1, list().getAdapter().getItemCount());
    }

    @Test
    public void aCityChosenFromTheListReloadsTheListAndIsKept() {
        home("13800000001", "123456");
        device.click(R.id.tv_home_top_map);
        assertEquals(CityListActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("深圳", "广州", "全国")));
        device.click("广州");
        device.settle(1000);
        assertEquals("广州", label());
        assertTrue(device.texts().contains("明前西湖龙井250g"));
        assertFalse(device.texts().contains("纯棉短袖T恤"));

        // After a restart the chosen city is still shown and still filters the list.
        device.restartApp();
        home("13800000001", "123456");
        assertEquals("广州", label());
        assertTrue(device.texts().contains("明前西湖龙井250g"));
        assertFalse(device.texts().contains("纯棉短袖T恤"));
    }

    /** The platform's geocoder, answering the city of a place. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the app look up the city.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            // Latitude 23.13, as used below, gives 广州; 23 or less gives 深圳.
            a.setLocality(latitude > 23 ? "广州" : "深圳");
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void withNoCityChosenTheLocatedCityIsShownAndKept() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.32);
        // Gives the location service a last known network location so the app can locate without a
        // fix.
        shadowOf((LocationManager) device.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        home("13800000001", "123456");
        device.settle(1200);
        assertEquals("广州", label());
        assertTrue(device.texts().contains("明前西湖龙井250g"));
        assertFalse(device.texts().contains("纯棉短袖T恤"));
        // The located city is also stored as the default address.
        assertEquals("广州", com.meltazo.lblcus.common.Config.getDefaultAddre(device.app));
    }

    @Test
    public void aSearchFindsProductsByNameAndLoadsTheNextPage() {
        // Adds five products of shop 1 whose titles contain 耳机, so six products match with 蓝牙耳机.
        for (int i = 1; i <= 5; i++) {
            State.Product p = new State.Product();
            p.id = 100 + i;
            p.businessId = 1;
            p.title = "运动耳机" + i;
            p.pics.add("/img/e" + i + ".png");
            server.state.products.add(p);
        }
        home("13800000001", "123456");
        device.click(R.id.ib_home_top_search);
        assertEquals(SearchActivity.class, device.top().getClass());
        search("耳机");
        // Five of the six matches on the first page, plus one more item; scrolling to the end
        // brings the sixth.
        assertEquals(5 + 1, list().getAdapter().getItemCount());
        assertTrue(device.texts().contains("蓝牙耳机"));

        scrollToEnd();
        assertEquals(6 + 1, list().getAdapter().getItemCount());
        assertTrue(device.texts().contains("运动耳机5"));
    }

    @Test
    public void aProductIsFavouritedFromTheListAndShowsInTheFavourites() {
        home("13800000001", "123456");
        // The user's live favourites list on the server, read again after each click.
        List<Integer> favourites = server.state.user("13800000001").favourites;
        assertFalse(box("不锈钢保温杯").isChecked());
        box("不锈钢保温杯").performClick();
        device.settle(800);
        assertTrue(favourites.contains(2));
        assertTrue(box("不锈钢保温杯").isChecked());

        tab(R.id.rb_home_tab4);
        device.click("收藏");
        device.settle(800);
        assertEquals(CollectActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("不锈钢保温杯"));
        device.back();
        tab(R.id.rb_home_tab1);

        box("不锈钢保温杯").performClick();
        device.settle(800);
        assertFalse(favourites.contains(2));
        assertFalse(box("不锈钢保温杯").isChecked());
    }

    @Test
    public void aCopiedCodeOpensItsProduct() {
        ClipboardManager clip = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText("好物分享 #G1003# 复制这段话打开");
        home("13800000001", "123456");
        assertTrue(device.texts().containsAll(Arrays.asList("有机红富士苹果5斤", "￥39.90", "取消")));
        // Reading the code clears the clipboard to an empty string.
        assertEquals("", clip.getText().toString());
        device.click("立即查看");
        device.settle(1000);
        assertEquals(ProductDetailActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("有机红富士苹果5斤", "鲜果坊(科技园店)")));
    }

    @Test
    public void anUnknownCodeAndNoLocationOnlyToastAndABlankSearchSendsNothing() {
        ((ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE)).setText("#NOPE#");
        home("13800000001", "123456");
        assertTrue(ShadowToast.showedToast("商品不存在或已下架"));
        assertTrue(ShadowToast.showedToast("无法获取当前位置，请手动选择城市"));
        assertTrue(device.withText("立即查看").isEmpty());
        // With no location and no city chosen, the label shows 全国.
        assertEquals("全国", label());

        device.click(R.id.ib_home_top_search);
        search("   ");
        // A search of only spaces sends nothing and leaves the list empty.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteTheServerRefusesLeavesTheBoxAsItWas() {
        home("13800000001", "123456");
        // Removing product 2 from the server makes the favourite request fail.
        server.state.products.remove(server.state.product(2));
        box("不锈钢保温杯").performClick();
        device.settle(800);
        assertEquals("商品不存在", device.toast());
        // The box stays unchecked, and the server has no favourite for the product.
        assertFalse(box("不锈钢保温杯").isChecked());
        assertFalse(server.state.user("13800000001").favourites.contains(2));
    }
}
