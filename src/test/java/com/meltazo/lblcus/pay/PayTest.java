/*
 * Buys one black cup, reaches the pay screen and pays for the order by Alipay or WeChat, checking
 * the order's payType and state on the server. The order only becomes paid when a test calls
 * paidByProvider and posts a successful PayResult on the app's bus; without those it stays 待付款.
 */
package com.meltazo.lblcus.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.pay.PayActivity;
import com.meltazo.lblcus.module.pay.PayResultActivity;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

/** Paying an order by Alipay or WeChat; the billing stand-ins answer unpaid. */
public class PayTest extends JobBase {

    /** Buys one black cup now and lands on the payment screen; returns the new order. */
    private State.Order orderACup() {
        home("13800000001", "123456");
        device.click("不锈钢保温杯");
        device.settle(1500);
        device.click(R.id.ib_want_buy);
        device.click("黑色");
        device.click(R.id.tv_want_buy);
        device.settle(1000);
        device.click("提交订单");
        device.settle(1000);
        assertEquals(PayActivity.class, device.top().getClass());
        assertEquals("￥55.00", ((TextView) device.find(R.id.tv_price)).getText().toString());
        // The order just submitted is the last one the server added.
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    @Test
    public void aPaidAlipayOrderShowsThePayResult() {
        State.Order o = orderACup();
        device.click("确认支付");
        device.settle(500);
        // The default choice on the pay screen records payType 0.
        assertEquals(0, o.payType);

        // Only here is the payment made to succeed: the provider's notify marks the order paid and
        // the pay SDK answers success.
        paidByProvider(o.id);
        // Posts a successful result on the bus the pay screen listens to, which must toast 支付成功
        // and open the result screen.
        BusProvide.getBusProvide().post(new PayResult(true));
        device.settle(1000);

        assertEquals("支付成功", device.toast());
        assertEquals(PayResultActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(List.of("支付成功", "不锈钢保温杯", "颜色:黑色", "￥45.00 x 1")));
        assertEquals("待发货", o.state);
    }

    @Test
    public void anUnpaidAnswerLeavesTheOrderUnpaidOnThePayScreen() {
        State.Order o = orderACup();
        device.click("确认支付");
        device.settle(500);
        assertEquals(PayActivity.class, device.top().getClass());
        assertEquals(0, o.payType);
        assertEquals("待付款", o.state);

        // Choosing the WeChat row switches the payment to payType 1.
        device.click(R.id.ll_weixin_pay);
        device.click("确认支付");
        device.settle(1500);

        assertEquals(1, o.payType);
        List<BaseReq> sent = App.api.getSentReqs();
        // The last request sent through the WeChat API must carry the prepay id the server issued
        // for this order.
        PayReq req = (PayReq) sent.get(sent.size() - 1);
        assertEquals(server.state.prepays.get(o.id), req.prepayId);
        assertEquals(PayActivity.class, device.top().getClass());
        // No waiting dialog is left open once the unpaid answer has come back.
        assertTrue(device.withText("请稍候…").isEmpty());
        assertEquals("待付款", o.state);
    }
}
