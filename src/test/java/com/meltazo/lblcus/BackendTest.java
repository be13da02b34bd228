/*
 * Drives the app's model classes directly, without screens, and checks both the answers they post
 * on the Otto bus and the stub server's state. Each subscriber stores the latest answer under its
 * class. answer waits for one and takes it out, so a second request of the same type waits for its
 * own answer.
 */
package com.meltazo.lblcus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.login.bean.LoginModel;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.ordermanage.bean.OrderManageModel;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.CancleOrderBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitPayBean;
import com.meltazo.lblcus.module.product.bean.OrderInfo;
import com.meltazo.lblcus.module.product.bean.ProductDetailModel;
import com.meltazo.lblcus.module.product.co.ConfirmOrderModel;
import com.meltazo.lblcus.module.register.RegisterModel;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartModel;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in does the work each request asks, as the app's own models send them. */
public class BackendTest extends JobBase {
    /**
     * There is one slot per class, so a newer answer of the same class overwrites an unread one.
     */
    private final Map<Class<?>, Object> answers = new HashMap<>();

    @Subscribe public void on(UserInfo a) { answers.put(UserInfo.class, a); }
    /**
     * Keyed by the runtime class, so an answer such as CancleOrderBean is found under its own
     * class rather than under BaseResponseBean.
     */
    @Subscribe public void on(BaseResponseBean a) { answers.put(a.getClass(), a); }
    @Subscribe public void on(ShoppingCartBean a) { answers.put(ShoppingCartBean.class, a); }
    @Subscribe public void on(OrderInfo a) { answers.put(OrderInfo.class, a); }
    @Subscribe public void on(WaitPayBean a) { answers.put(WaitPayBean.class, a); }

    @Before
    public void listen() {
        // JUnit runs JobBase's @Before first, so the backend and device exist before any answer
        // can arrive.
        BusProvide.getBusProvide().register(this);
    }

    @SuppressWarnings("unchecked")
    private <T> T answer(Class<T> type) {
        // Settles the device at most 100 times for 25 ms each, about 2.5 s in all; if nothing
        // came, remove returns null.
        for (int i = 0; i < 100 && !answers.containsKey(type); i++) {
            device.settle(25);
        }
        return (T) answers.remove(type);
    }

    private UserInfo login(String phone, String password) {
        new LoginModel(device.app).login(phone, password);
        return answer(UserInfo.class);
    }

    @Test
    public void aRegisteredUserLogsInWithThePasswordAndIsRefusedAWrongOne() {
        // The third argument is the invite code, which is stored as the user's inviter and checked
        // below.
        assertTrue(new RegisterModel(device.app).register("13911112222", "secret1", "A10001", "", "微信用户", "wx42"));
        assertEquals(1, answer(UserInfo.class).data.getSuccess());

        UserInfo ok = login("13911112222", "secret1");
        assertEquals(1, ok.data.getSuccess());
        assertEquals("13911112222", ok.data.getReObj().getMyOpenID());
        assertEquals("A10001", server.state.user("13911112222").inviter);

        UserInfo refused = login("13911112222", "wrong");
        assertNotEquals(1, refused.data.getSuccess());
        assertEquals("密码错误", refused.data.getErrMsg());
    }

    @Test
    public void aCartLineBecomesAnOrderThatListsUnpaidUntilCancelled() {
        // Stores the logged-in user in Config before any cart or order call is made.
        Config.setUser(login("13800000001", "123456").data.getReObj());
        // Adds product 4 with count 2; the cart listing below must show that line with count 2.
        new ProductDetailModel(device.app).addCart("4", "", "2");
        assertEquals(1, answer(BaseResponseBean.class).data.getSuccess());

        new ShoppingCartModel(device.app).getShopCart();
        String cartId = null;
        // Walks every shop and every line to find product 4's cart id; the id stays null if the
        // line is missing.
        for (ShoppingCartBean.BusinessShopCartListBean shop : answer(ShoppingCartBean.class).data.getReObj().getBusinessShopCartList()) {
            for (ShoppingCartBean.BusinessShopCartListBean.ShopListBean line : shop.getShopList()) {
                if (line.getProductID() == 4) {
                    assertEquals(2, line.getProductCount());
                    cartId = line.getID() + "";
                }
            }
        }

        new ConfirmOrderModel(device.app).createOderByCart("1", cartId, "[]");
        String orderId = answer(OrderInfo.class).data.getReObj().getOrderID();
        // A new order starts in the unpaid state on the server.
        assertEquals("待付款", server.state.order(orderId).state);

        new OrderManageModel(device.app).getWaitPay("1");
        assertTrue(ids(answer(WaitPayBean.class)).contains(orderId));

        new OrderManageModel(device.app).cancelOrder(orderId);
        assertEquals(1, answer(CancleOrderBean.class).data.getSuccess());
        // After cancelling, the same listing must no longer include the order.
        new OrderManageModel(device.app).getWaitPay("1");
        assertFalse(ids(answer(WaitPayBean.class)).contains(orderId));
    }

    /**
     * Joins the unpaid orders' ids, each followed by a space, for a contains check.
     */
    private static String ids(WaitPayBean answer) {
        StringBuilder ids = new StringBuilder();
        for (WaitPayBean order : (List<WaitPayBean>) ((WaitPayBean) answer.data).getReObj()) {
            ids.append(order.getOrderID()).append(' ');
        }
        return ids.toString();
    }
}
