/*
 * Exercises the cart end to end: each test logs in as the same seeded user through home, moves
 * through the product detail or the cart tab by clicking views, and then checks both what the
 * screens show and the cart rows held in the fake server's state. The cart helper turns that state
 * into short strings so a whole cart can be compared in one assertion. The tests rely on the
 * seeded data: the T-shirt already in the cart as product 1 with sku ids 11:21, further lines for
 * products 3 and 7, and product 7 being the off-shelf item.
 */
package com.meltazo.lblcus.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.State;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.utils.SystemUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Adding to the cart from a product's detail, then viewing and editing the cart. */
public class CartTest extends JobBase {


    /**
     * Opens a product's detail by tapping its title on the current screen, then settles so the
     * detail has loaded before the next click.
     */
    private void openProduct(String title) {
        device.click(title);
        device.settle(1500);
    }

    /** The user's cart lines on the server, as "productId/skuIds x count". */
    private List<String> cart() {
        // Only rows of the seeded phone number count, and the list keeps the server's order, so an
        // equality check also checks order. For example product 1 with skus 12:22 and count 2
        // becomes "1/12:22 x2", and a product without skus gives "3/ x2".
        List<String> lines = new ArrayList<>();
        for (State.CartItem c : server.state.carts) {
            if (c.user.equals("13800000001")) {
                lines.add(c.productId + "/" + c.skuIds + " x" + c.count);
            }
        }
        return lines;
    }


    @Test
    public void addingASpecAndQuantityFromTheDetailPutsTheLineInTheCart() {
        home("13800000001", "123456");
        openProduct("纯棉短袖T恤");
        // Opening the spec sheet and confirming with nothing chosen must be refused with the spec
        // prompt.
        device.click(R.id.ib_add_cart);
        device.click(R.id.tv_add_cart);
        assertEquals("请选择规格", device.toast());

        // Tapping L twice selects it and then clears it, so the next confirm is refused again; the
        // third tap on L selects it for good.
        device.click("白色");
        device.click("L");
        device.click("L");
        device.click(R.id.tv_add_cart);
        assertEquals("请选择规格", device.toast());
        device.click("L");
        // Raises the quantity from one to two, which is why the line ends as x2.
        device.click(R.id.iv_add);
        // With two chosen, the price shown is still 69.00, the same figure the cart shows for a
        // single white line in the third test.
        assertEquals("69.00", text(R.id.tv_price));
        device.click(R.id.tv_add_cart);
        device.settle(500);

        assertEquals("添加购物车成功", device.toast());
        // White and L become sku ids 12:22; the third test's edit from 11:21 to 12:21 shows white
        // as 12 and M as 21.
        assertTrue(cart().contains("1/12:22 x2"));
        assertEquals(1, SystemUtils.getCartNum(device.app));
        assertEquals(View.VISIBLE, device.find(R.id.iv_has_data).getVisibility());
        // The heart is as the server holds it (a favourite), and a tap on it still toggles it.
        assertTrue(device.find(R.id.iv_like).isSelected());
        device.click(R.id.iv_like);
        assertFalse(device.find(R.id.iv_like).isSelected());
        assertFalse(server.state.user("13800000001").favourites.contains(1));
        device.click(R.id.iv_like);
        assertTrue(device.find(R.id.iv_like).isSelected());
        assertTrue(server.state.user("13800000001").favourites.contains(1));

        // The cart now holds four lines: the three seeded ones plus the new white L line, shown
        // with its spec text and quantity.
        device.click(R.id.ib_goto_cart);
        device.settle(1000);
        assertTrue(device.texts().containsAll(List.of("购物车(4)", "颜色:白色\t尺码:L", "X2")));
    }

    @Test
    public void theCartTabSelectsChangesAQuantityAndDeletesALine() {
        home("13800000001", "123456");
        // Switches to the cart tab by clicking its radio button directly rather than through
        // device.click.
        device.find(R.id.rb_home_tab3).performClick();
        device.settle(1500);
        // No line is checked on arrival, so the total starts at zero.
        assertTrue(device.texts().containsAll(List.of("购物车(3)", "纯棉短袖T恤", "有机红富士苹果5斤", "￥0.00")));

        // Checking the first line, the T-shirt at 59.00, gives 59.00; checking all adds the other
        // lines for 138.80.
        device.click(R.id.cb_cart_item);
        assertEquals("￥59.00", text(R.id.tv_total_price));
        device.click(R.id.cb_allpick);
        assertEquals("￥138.80", text(R.id.tv_total_price));

        device.click(R.id.tv_edit);
        // In edit mode the plus on the first line sends the new count to the server at once: the
        // T-shirt goes to x2 and the total grows by one unit, 138.80 + 59.00 = 197.80.
        device.click(R.id.iv_add);
        assertEquals("￥197.80", text(R.id.tv_total_price));
        assertEquals(List.of("1/11:21 x2", "3/ x2", "7/ x1"), cart());

        // Deleting the first line removes it on the server and takes its 2 × 59.00 off the total,
        // 197.80 − 118.00 = 79.80.
        device.click(R.id.ib_cart_delete);
        assertEquals(List.of("3/ x2", "7/ x1"), cart());
        assertEquals("购物车(1)", text(R.id.tv_title));
        assertEquals("￥79.80", text(R.id.tv_total_price));
    }

    @Test
    public void theCartScreenChangesASpecClearsInvalidLinesAndDeletesTheChecked() {
        home("13800000001", "123456");
        openProduct("纯棉短袖T恤");
        device.click(R.id.ib_goto_cart);
        device.settle(1000);
        assertEquals("购物车(3)", text(R.id.tv_title));

        // Changes the first line's colour through its spec sheet: the size stays M, so picking
        // white turns 11:21 into 12:21 with the count kept at 1.
        device.click(R.id.tv_edit);
        device.click(R.id.iv_set_class);
        device.click("白色");
        device.click(R.id.tv_sale);
        device.click(R.id.tv_edit);
        assertTrue(device.texts().containsAll(List.of("颜色:白色\t尺码:M", "¥ 69.0")));
        assertTrue(cart().contains("1/12:21 x1"));

        // The off-shelf line sits at the end of the list, so the list is scrolled there before its
        // texts can be read.
        RecyclerView list = (RecyclerView) device.find(R.id.store_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle(300);
        assertTrue(device.texts().containsAll(List.of("旧款手机壳", "商品已下架")));
        // Clearing invalid lines removes only product 7, the off-shelf one, and keeps the order of
        // the rest.
        device.click("清空失效商品");
        assertEquals(List.of("1/12:21 x1", "3/ x2"), cart());

        // Checking all in delete mode and deleting empties the cart on the server and shows the
        // empty state with a count of 0.
        device.click(R.id.tv_cart_edit);
        device.click(R.id.cb_allpick);
        device.click("删除");
        assertEquals(List.of(), cart());
        assertTrue(device.texts().containsAll(List.of("购物车(0)", "购物车还是空的")));
    }

    @Test
    public void theSpecSheetIsShownAgainWhenTheScreenIsMadeAgain() {
        home("13800000001", "123456");
        openProduct("纯棉短袖T恤");
        device.click(R.id.ib_goto_cart);
        device.settle(1000);
        device.click(R.id.tv_edit);
        device.click(R.id.iv_set_class);
        // Recreating the top activity, as on a rotation, must bring the open spec sheet back with
        // its colour choices and its confirm button.
        device.top().recreate();
        device.settle(1000);
        assertTrue(device.texts().containsAll(List.of("白色", "确定")));
    }

    @Test
    public void theServersRefusalsShowItsMessageAndChangeNothing() {
        home("13800000001", "123456");
        openProduct("纯棉短袖T恤");
        // Red with L is refused by the server as out of stock, and the same size chosen from the
        // cart's spec sheet is refused as well.
        device.click(R.id.ib_add_cart);
        device.click("红色");
        device.click("L");
        device.click(R.id.tv_add_cart);
        assertEquals("库存不足", device.toast());

        device.click(R.id.ib_goto_cart);
        device.settle(1000);
        device.click(R.id.tv_edit);
        device.click(R.id.iv_set_class);
        device.click("L");
        device.click(R.id.tv_sale);
        assertEquals("库存不足", device.toast());
        // Both refusals leave the seeded cart exactly as it was.
        assertEquals(List.of("1/11:21 x1", "3/ x2", "7/ x1"), cart());
    }
}
