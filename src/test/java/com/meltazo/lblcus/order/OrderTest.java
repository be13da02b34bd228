/*
 * Drives the app's ordering flows through the JobBase device and then checks both the screens and
 * the orders recorded in the server's in-memory state. Each test logs in with home, reaches the
 * order confirmation screen from a product page or the cart tab, changes options through the
 * alert-dialog picker, submits, and inspects what newOrders separates from the seed orders.
 * checkOutTheCart and pick act on whatever screen or dialog is current, so they only work after a
 * login and after the click that opens a picker.
 */
package com.meltazo.lblcus.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import backend.State;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Buying now, checking out the cart, the order's choices, and a face-to-face sale. */
public class OrderTest extends JobBase {


    /**
     * Opens the cart tab, ticks select-all so every line of the cart is checked out, presses 结算
     * and waits for the confirmation screen; each caller runs home first so a buyer is logged in.
     */
    private void checkOutTheCart() {
        device.find(R.id.rb_home_tab3).performClick();
        device.settle(1500);
        device.click(R.id.cb_allpick);
        device.click("结算");
        device.settle(1000);
    }

    /** Picks an option in the picker the confirmation screen shows. */
    private void pick(int index) {
        // Acts on the dialog opened most recently, so it must come straight after the click that
        // shows the picker; it clicks the item at index and then confirms with 确定.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        device.click("确定");
    }

    /**
     * Keeps the server's order list order, so index 0 is the first order a test created.
     */
    private List<State.Order> newOrders() {
        List<State.Order> made = new ArrayList<>();
        for (State.Order o : server.state.orders) {
            // compareTo on strings is lexicographic: "101001" sorts after "101000" and is kept,
            // while a seed id such as "100006" sorts before it and is dropped.
            if (o.id.compareTo("101000") > 0) {
                made.add(o);
            }
        }
        return made;
    }


    @Test
    public void buyingOneProductNowOrdersItWithTheCouponAndOpensPayment() {
        home("13800000001", "123456");
        device.click("不锈钢保温杯");
        device.settle(1500);
        device.click(R.id.ib_want_buy);
        // Tapping buy before any spec is chosen must only raise the 请选择规格 toast.
        device.click(R.id.tv_want_buy);
        assertEquals("请选择规格", device.toast());
        device.click("银色");
        // Three taps on the plus button, yet the assertion below expects the count to stop at 2.
        for (int i = 0; i < 3; i++) {
            device.click(R.id.iv_add);
        }
        assertEquals("2", text(R.id.tv_num));
        device.click(R.id.tv_want_buy);
        device.settle(1000);
        // The confirmation screen arrives with the buyer, the chosen colour, the quantity and a
        // coupon already filled in, and a total of ￥96.00.
        assertTrue(device.texts().containsAll(List.of("张三", "颜色:银色", "x2", "优惠券：满50减10元券", "￥96.00")));

        device.click("提交订单");
        device.settle(1000);

        assertEquals(PayActivity.class, device.top().getClass());
        assertEquals("￥96.00", text(R.id.tv_price));
        // The order just submitted must carry the two cups, coupon 1 and the same 96.00 the screen
        // showed.
        State.Order o = newOrders().get(0);
        assertEquals("待付款", o.state);
        assertEquals("32", o.items.get(0).skuIds);
        assertEquals(2, o.items.get(0).count);
        assertEquals(1, o.couponId);
        assertEquals(96.0, o.money(), 0.001);
    }

    @Test
    public void checkingOutTheCartOrdersEachShopAndEmptiesTheLines() {
        home("13800000001", "123456");
        checkOutTheCart();
        assertTrue(device.texts().containsAll(List.of("好物优选旗舰店", "纯棉短袖T恤", "￥138.80")));
        // The second shop lies below the small screen's fold, its remark field never drawn.
        device.click("提交订单");
        device.settle(1000);

        assertEquals("￥138.80", text(R.id.tv_price));
        List<State.Order> made = newOrders();
        assertEquals(2, made.size());
        // The cart's orders are split one per shop but share one payId, so a single payment covers
        // both, and their amounts add up to the 138.80 shown on the pay screen.
        assertEquals(made.get(0).payId, made.get(1).payId);
        assertEquals(138.8, made.get(0).money() + made.get(1).money(), 0.001);
        for (State.CartItem c : server.state.carts) {
            // Every cart line of this buyer is gone except the one with id 3; other users' lines
            // are not checked.
            assertTrue(!c.user.equals("13800000001") || c.id == 3);
        }
    }

    @Test
    public void theShownTotalIsWhatTheOrdersChargeWithPickUpAndAFullCut() {
        // Raising the first line to 2 and adding a line for product 5 gives the cart a third order
        // and makes the 满100减10 offer appear on the confirmation screen.
        server.state.carts.get(0).count = 2;
        State.CartItem tea = new State.CartItem();
        tea.id = 4;
        tea.user = "13800000001";
        tea.productId = 5;
        tea.count = 1;
        server.state.carts.add(tea);
        home("13800000001", "123456");
        checkOutTheCart();
        assertTrue(device.texts().toString(), device.texts().contains("满100减10"));
        ((RecyclerView) device.find(R.id.rv_pro_list)).scrollToPosition(3);
        device.settle(300);
        device.click("￥8.0");
        pick(0);
        // Read before submitting, so the test compares what the user saw with what the orders
        // charge.
        String shown = text(R.id.tv_total_price);

        device.click("提交订单");
        device.settle(1000);

        double charged = 0;
        for (State.Order o : newOrders()) {
            charged += o.money();
        }
        assertEquals(3, newOrders().size());
        assertEquals(1, newOrders().get(2).postType);
        assertEquals(10, newOrders().get(0).cut, 0.001);
        // The charged amounts are summed and formatted with two decimals to match the screen's "￥"
        // text.
        assertEquals(String.format("￥%.2f", charged), shown);
    }

    @Test
    public void theOrderTakesTheChosenAddressCouponPostageAndRemark() {
        home("13800000001", "123456");
        checkOutTheCart();
        // Tapping the buyer's name opens the address list; choosing the second address must put
        // addressId 2 on the order.
        device.click("张三");
        device.settle(500);
        device.click("广东省 广州市 天河区 体育西路88号");
        device.settle(1000);
        assertTrue(device.texts().contains("广东省 广州市 天河区 体育西路88号"));

        device.click("优惠券：满50减10元券");
        // Option 0 of the coupon picker is 不使用, which leaves the first shop's order with couponId
        // 0.
        pick(0);
        device.type(R.id.et_post_msg, "下午送");
        RecyclerView list = (RecyclerView) device.find(R.id.rv_pro_list);
        list.scrollToPosition(2);
        device.settle(300);
        // Position 2 brings the second shop's 包邮 row into view; its first option shows 无运费 and
        // gives that order postType 1.
        device.click("包邮");
        pick(0);
        // The total, ￥148.80, is ten more than the 138.80 of the unchanged checkout in the test
        // above.
        assertTrue(device.texts().containsAll(List.of("不使用", "无运费", "￥148.80")));

        device.click("提交订单");
        device.settle(1000);

        assertEquals("￥148.80", text(R.id.tv_price));
        State.Order shop1 = newOrders().get(0), shop2 = newOrders().get(1);
        assertEquals(2, shop1.addressId);
        assertEquals(0, shop1.couponId);
        assertEquals("下午送", shop1.desc);
        assertEquals(1, shop2.postType);
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSent() {
        // This buyer has no address, so the confirmation screen shows only the placeholders
        // asserted below.
        home("13800000003", "111111");
        device.click("不锈钢保温杯");
        device.settle(1500);
        device.click(R.id.ib_want_buy);
        device.click("黑色");
        device.click(R.id.tv_want_buy);
        device.settle(1000);
        assertTrue(device.texts().containsAll(List.of("请选择收货地址", "您还未选择收货地址", "-.-")));

        device.click("提交订单");

        // The submit is refused on the app side with a toast, and no order reaches the server.
        assertEquals("请选择收货地址", device.toast());
        assertEquals(List.of(), newOrders());
    }

    @Test
    public void sellingFaceToFaceShowsTheOrdersQrCode() {
        home("13800000001", "123456");
        device.click("纯棉短袖T恤");
        device.settle(1500);
        device.click(R.id.iv_sale);
        // As with buying, a sale started before a spec is chosen only raises the 请选择规格 toast.
        device.click(R.id.tv_sale);
        assertEquals("请选择规格", device.toast());
        device.click("红色");
        device.click("M");
        device.click(R.id.tv_sale);
        device.settle(500);

        State.Order o = newOrders().get(0);
        assertTrue(o.sale);
        // The sale order records both chosen specs, colour and size, as "11:21".
        assertEquals("11:21", o.items.get(0).skuIds);
        assertTrue(device.texts().containsAll(List.of("纯棉短袖T恤", "使用微信付款")));
        String qr = ((SimpleDraweeView) device.find(R.id.sdv_product_imag_rcode)).getController().toString();
        // %3D is the percent-encoding of "=", so the order id sits encoded inside the barcode URL
        // the image controller loads.
        assertTrue(qr, qr.contains("/BarCodeHandler.ashx?") && qr.contains("orderid%3D" + o.id));

        device.click(R.id.tv_pay_choice);
        device.click("支付宝");
        assertTrue(device.texts().contains("使用支付宝付款"));
    }
}
