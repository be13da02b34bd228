/*
 * Exercises the order manager reached from the ME tab: paying, cancelling, reminding, receiving,
 * tracking, listing all orders, refunds and reviews. Each test checks the texts on screen against
 * the orders in the shared server state, read through order. Some tests change that state while
 * the app is open, with ship or paidByProvider, and then check that the screen reloads it on
 * return. tab reads a ViewPager page's views directly, and collect walks that page's view tree
 * depth-first, keeping only visible texts.
 */
package com.meltazo.lblcus.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.ordermanage.AllOrderActivity;
import com.meltazo.lblcus.module.ordermanage.OrderManageActivity;
import com.meltazo.lblcus.module.ordermanage.evaluate.EvaluateActivity;
import com.meltazo.lblcus.module.ordermanage.logistical.LogisticalActivity;
import com.meltazo.lblcus.module.ordermanage.refund.RefundActivity;
import com.meltazo.lblcus.module.ordermanage.refund.returnpro.ReturnProActivity;
import com.meltazo.lblcus.module.pay.PayActivity;
import com.meltazo.lblcus.module.product.co.ConfirmOrderModel;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Order management, logistics, all orders, refunds and reviews, from the ME tab of a logged-in user. A tall
 * screen, so that each list lays out all the rows of its first page.
 */
@Config(qualifiers = "h1600dp")
public class OrdersTest extends JobBase {

    /** Logs in as the seed buyer, whose orders 100001-100006 stand in each state, and opens the ME tab. */
    private void openMe() {
        // Logs in without landing on a tab, so the ME tab is chosen explicitly with a click on its
        // radio button.
        logIn("13800000001", "123456");
        device.find(R.id.rb_home_tab4).performClick();
        device.settle(800);
    }

    /** The texts of one tab of the order manager (its pages all lie in the window side by side). */
    private List<String> tab(int index) {
        // The fragment for the given index is read from the adapter, not from the window, so a
        // tab's rows can be checked without switching to it.
        ViewPager pager = (ViewPager) device.find(R.id.vp_order_manage);
        View page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index).getView();
        List<String> texts = new ArrayList<>();
        collect(page, texts);
        return texts;
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so rows hidden inside
     * a page are skipped; a view that is not a ViewGroup makes the loop run zero times.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.isShown()) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    private State.Order order(String id) {
        return server.state.order(id);
    }

    @Test
    public void anUnpaidOrderGoesToPaymentAndOnceThePaymentIsNotifiedItWaitsForShipping() {
        openMe();
        device.click(R.id.iv_wait_pay);
        assertTrue(tab(0).contains("合计:209.00"));

        device.click("去付款");
        assertEquals(PayActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("￥209.00"));
        // Submitting only starts a payment: payType stays 0 and the state stays 待付款 until the
        // provider's notification arrives.
        device.click(R.id.tv_submit);
        device.settle(500);
        assertEquals(0, order("100001").payType);
        assertEquals("待付款", order("100001").state);

        // Marks the order paid on the server as the provider's notice would; going back must then
        // reload the order manager, moving the headset from the unpaid tab to the to-ship tab.
        paidByProvider("100001");
        device.back();
        device.settle(700);

        assertEquals(OrderManageActivity.class, device.top().getClass());
        assertFalse(tab(0).contains("去付款"));
        assertTrue(tab(1).contains("蓝牙耳机"));
        assertEquals("待发货", order("100001").state);
    }

    @Test
    public void anOrderMadeInTheAppIsCancelledFromTheUnpaidList() {
        openMe();
        int held = server.state.orders.size();
        // Creates an order through the app's own model, not through the UI; the call returns
        // before the server has the order.
        new ConfirmOrderModel(device.app).createOrderByProduct("4", "", "2", "1", "", "0", "0");
        // Polls up to 80 times at 25 ms, about two seconds, until the server's list grows; the new
        // order is then the one at index held.
        for (int i = 0; i < 80 && server.state.orders.size() == held; i++) device.settle(25);
        State.Order made = server.state.orders.get(held);
        assertEquals(1, server.state.product(4).stock);

        device.click(R.id.iv_wait_pay);
        assertTrue(tab(0).contains("进口香蕉"));
        device.click("取消订单");

        assertEquals("订单取消成功！", device.toast());
        assertFalse(tab(0).contains("进口香蕉"));
        assertTrue(tab(0).contains("蓝牙耳机"));
        assertEquals("已取消", made.state);
        // Stock is 1 after ordering and 3 after cancelling, a difference of 2 given back.
        assertEquals(3, server.state.product(4).stock);
    }

    @Test
    public void aReminderToShipIsRecordedOnceADay() {
        openMe();
        device.click(R.id.iv_wait_send);
        assertTrue(tab(1).contains("有机红富士苹果5斤"));

        device.click("提醒发货");
        assertEquals("提醒发货成功！", device.toast());
        long reminded = order("100002").remindTime;
        assertTrue(reminded > 0);

        // A second reminder within a day is refused with a toast and leaves remindTime as the
        // first reminder set it.
        device.click("提醒发货");
        assertEquals("24小时后再通知！", device.toast());
        assertEquals(reminded, order("100002").remindTime);
    }

    @Test
    public void aShippedOrderIsConfirmedReceivedAndLeavesTheList() {
        openMe();
        // Ships order 100002 before the tab opens, so the to-receive list holds it next to the cup
        // order that was shipped already.
        server.state.ship("100002");
        device.click(R.id.iv_wait_receive);
        assertTrue(tab(2).containsAll(List.of("有机红富士苹果5斤", "不锈钢保温杯")));

        device.click("确认收货");

        assertEquals("收货成功！", device.toast());
        assertEquals("已收货", order("100002").state);
        // Only the confirmed order leaves the list; the other shipped order stays.
        assertFalse(tab(2).contains("有机红富士苹果5斤"));
        assertTrue(tab(2).contains("不锈钢保温杯"));
    }

    @Test
    public void aParcelIsTrackedAndTheReceiveListIsCurrentOnReturn() {
        openMe();
        device.click(R.id.iv_wait_receive);
        device.click("查看物流");
        device.settle(500);

        assertEquals(LogisticalActivity.class, device.top().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.contains("不锈钢保温杯"));
        // The tracking screen prints the express number after a colon and two spaces.
        assertTrue(texts.contains("快递单号:  " + order("100003").express));
        assertTrue(texts.containsAll(List.of("快件派送中，请保持电话畅通", "您的订单已提交")));

        // Shipping while the tracking screen is open checks that both the to-ship and to-receive
        // tabs reload when the user comes back.
        server.state.ship("100002");
        device.back();
        device.settle(700);
        assertTrue(tab(2).containsAll(List.of("有机红富士苹果5斤", "不锈钢保温杯")));
        assertFalse(tab(1).contains("有机红富士苹果5斤"));
    }

    @Test
    public void allOrdersListNewestFirstWithTheirStates() {
        openMe();
        device.click(R.id.ll_all_order);
        device.settle(500);

        assertEquals(AllOrderActivity.class, device.top().getClass());
        List<String> shown = new ArrayList<>(), held = new ArrayList<>();
        ViewGroup rows = (ViewGroup) device.find(R.id.rv_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.tv_all_order_pro_title);
            TextView state = (TextView) rows.getChildAt(i).findViewById(R.id.tv_all_order_state);
            // Rows without a title view, such as month headers, are skipped.
            if (title != null) shown.add(title.getText() + " " + state.getText());
        }
        List<State.Order> mine = new ArrayList<>();
        for (State.Order o : server.state.orders) if (o.user.equals("13800000001")) mine.add(o);
        // The expected list is this buyer's orders newest first, cut to the first page of
        // State.PAGE_SIZE, each written as item name and state to match the rows.
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        for (State.Order o : mine.subList(0, State.PAGE_SIZE)) held.add(o.items.get(0).name + " " + o.state);
        assertEquals(held, shown);
        assertTrue(device.texts().contains("209.00"));
        // A refunded order's state is drawn in red.
        assertEquals(Color.RED, ((TextView) device.withText("已退款").get(0)).getCurrentTextColor());
    }

    /** On a screen of the usual height, so that the list scrolls to its second page. */
    @Test
    @Config(qualifiers = "h470dp")
    public void aLaterPageInANewMonthGetsItsMonthHeader() {
        List<State.Order> mine = new ArrayList<>();
        for (State.Order o : server.state.orders) if (o.user.equals("13800000001")) mine.add(o);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        // Moves the first order of page two forty days before the last order of page one; forty
        // days spans more than any month, so the two fall in different months and page two needs
        // its own header.
        State.Order onPageTwo = mine.get(State.PAGE_SIZE);
        onPageTwo.time = mine.get(State.PAGE_SIZE - 1).time - 40L * 24 * 3600 * 1000;
        openMe();
        device.click(R.id.ll_all_order);
        device.settle(500);

        ((RecyclerView) device.find(R.id.rv_content)).scrollBy(0, 5000);
        device.settle(800);

        // The header is the order's month formatted as "yyyy年MM月" in the Chinese locale.
        assertTrue(device.texts().contains(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(onPageTwo.time))));
    }

    @Test
    public void aRefundIsClaimedWithAReason() {
        openMe();
        device.click(R.id.iv_wait_refund);
        assertEquals(RefundActivity.class, device.top().getClass());
        // Two orders can be returned; after the claim one 申请退货 button is left.
        assertEquals(2, device.withText("申请退货").size());

        device.click("申请退货");
        assertEquals(ReturnProActivity.class, device.top().getClass());
        device.click(R.id.tv_return_pro_submmit);
        // An empty reason is refused before any request.
        assertEquals("请输入退款理由", device.toast());
        device.type(R.id.et_return_pro, "发错颜色");
        device.click(R.id.tv_return_pro_submmit);

        assertEquals("申请成功！", device.toast());
        assertEquals(RefundActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("退款中"));
        assertEquals(1, device.withText("申请退货").size());
        assertEquals("退款中", order("100002").state);
        assertEquals("发错颜色", order("100002").reason);
    }

    @Test
    public void aRefundOnAnOrderShippedMeanwhileIsRefused() {
        openMe();
        device.click(R.id.iv_wait_refund);
        // Shipped after the refund list loaded, so the list still offers a return that the server
        // then refuses.
        server.state.ship("100002");

        device.click("申请退货");
        device.type(R.id.et_return_pro, "不想要了");
        device.click(R.id.tv_return_pro_submmit);

        assertEquals("该订单不能申请维权！", device.toast());
        assertEquals(RefundActivity.class, device.top().getClass());
        // The refused claim leaves the order shipped, not in refund.
        assertEquals("待收货", order("100002").state);
    }

    @Test
    public void aReceivedOrderIsRatedFromTheToEvaluateTab() {
        openMe();
        device.click(R.id.iv_wait_receive);
        device.click("待评价");
        assertTrue(tab(3).contains("纯棉短袖T恤"));

        device.click("评价");
        assertEquals(EvaluateActivity.class, device.top().getClass());
        device.click(R.id.tv_evaluate_submmit);
        assertEquals("请填写评价！", device.toast());
        // The fourth star gives the review 4 stars; an empty review is refused first with a toast.
        device.click(R.id.iv_evaluate4);
        device.type(R.id.et_evaluate, "做工不错");
        device.click(R.id.tv_evaluate_submmit);

        assertEquals("评价成功!", device.toast());
        assertEquals(OrderManageActivity.class, device.top().getClass());
        assertFalse(tab(3).contains("纯棉短袖T恤"));
        assertEquals("已完成", order("100004").state);
        assertEquals(4, order("100004").stars);
        assertEquals("做工不错", order("100004").review);
    }
}
