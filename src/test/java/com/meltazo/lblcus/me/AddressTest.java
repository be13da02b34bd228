/*
 * Checks delivery addresses against the fake server's list for one seeded user, who starts with
 * two addresses. The tests reach the list either through the Me tab or through the confirm-order
 * screen, fill the add form and choose a region from three list dialogs. Afterwards they compare
 * the server's address records, what the list shows and, in one case, the user held in Config.
 */
package com.meltazo.lblcus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.product.co.ConfirmOrerActivity;
import com.meltazo.lblcus.module.user.address.AddAddressActivity;
import com.meltazo.lblcus.module.user.address.MyAddressActivity;

import backend.State;

import org.junit.Test;

import java.util.List;

/** Delivery addresses: the list, add and edit with the region picker, the default and delete. */
public class AddressTest extends MeBase {

    /**
     * Returns the server's list object itself, so reads made later in a test see the changes the
     * app has made since.
     */
    private List<State.Address> onServer() {
        return server.state.user("13800000001").addresses;
    }

    /**
     * Goes from the Me tab through the avatar to the profile screen and on to the address list,
     * failing early if that list is not on top.
     */
    private void addresses() {
        me("13800000001", "123456");
        device.click(R.id.sdv_login_uicon);
        device.click(R.id.rl_go_address);
        assertEquals(MyAddressActivity.class, device.top().getClass());
    }

    /**
     * The region dialog asks in three steps, and each chosen row is confirmed with 确定 before the
     * next level is offered.
     */
    private void region(String province, String city, String county) {
        device.click(R.id.tv_loaction);
        pick(province);
        device.click("确定");
        pick(city);
        device.click("确定");
        pick(county);
        device.click("确定");
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerThenEdited() {
        addresses();
        device.click("新增地址");
        device.type(R.id.et_cName, "李雷");
        device.type(R.id.et_address_phone, "13912345678");
        // This radio button sets sex 2, as asserted below.
        device.find(R.id.rb_address_fale).performClick();
        region("上海市", "上海市", "浦东新区");
        device.type(R.id.et_address, "世纪大道100号");
        device.click("保存");
        device.settle(500);

        assertEquals("操作成功", device.toast());
        assertEquals(MyAddressActivity.class, device.top().getClass());
        // The two seeded addresses come first, so the new one is at index 2. It is stored as
        // province, city, county and detail joined by single spaces, and it becomes the default
        // (type 1) while the first seeded one drops to 0.
        State.Address added = onServer().get(2);
        assertEquals("上海市 上海市 浦东新区 世纪大道100号", added.address);
        assertEquals(2, added.sex);
        assertEquals(1, added.type);
        assertEquals(0, onServer().get(0).type);
        assertTrue(device.texts().contains("上海市 上海市 浦东新区 世纪大道100号"));

        // Editing the third row fills the form back with only the detail part; saving updates the
        // same server record in place, so added sees the new name and the count stays 3.
        clickInRow(R.id.rv_address_list, 2, R.id.iv_edit_address);
        assertEquals(AddAddressActivity.class, device.top().getClass());
        assertEquals("世纪大道100号", ((android.widget.TextView) device.find(R.id.et_address)).getText().toString());
        device.type(R.id.et_cName, "韩梅梅");
        device.click("保存");
        device.settle(500);

        assertEquals("韩梅梅", added.name);
        assertEquals(3, onServer().size());
        assertTrue(device.texts().contains("韩梅梅"));
    }

    @Test
    public void aDetailWithSpacesIsSavedAndEditedWhole() {
        addresses();
        device.click("新增地址");
        device.type(R.id.et_cName, "李雷");
        device.type(R.id.et_address_phone, "13912345678");
        region("北京市", "北京市", "海淀区");
        // A detail containing its own space must be kept whole, both in the stored string and when
        // the edit form splits it back out from the region.
        device.type(R.id.et_address, "中关村 大街1号");
        device.click("保存");
        device.settle(500);
        assertEquals("北京市 北京市 海淀区 中关村 大街1号", onServer().get(2).address);

        clickInRow(R.id.rv_address_list, 2, R.id.iv_edit_address);
        assertEquals("中关村 大街1号", text(R.id.et_address));
    }

    @Test
    public void anIncompleteOrShortAddressIsRefused() {
        addresses();
        device.click("新增地址");
        // Saving an empty form is refused before any request. A three-character detail is then
        // refused by the five-character minimum, and the server still holds only the two seeded
        // addresses.
        device.click("保存");
        assertEquals("请完善地址信息", device.toast());
        device.type(R.id.et_cName, "李雷");
        device.type(R.id.et_address_phone, "13912345678");
        region("北京市", "北京市", "海淀区");
        device.type(R.id.et_address, "中关村");
        device.click("保存");
        assertEquals("详细地址不能少于5个字", device.toast());
        assertEquals(2, onServer().size());
    }

    @Test
    public void theDefaultChosenFromTheConfirmOrderHeaderShowsThereAndOneIsDeleted() {
        me("13800000001", "123456");
        // Goes to checkout with every cart line checked; the order header shows the current
        // default address.
        device.find(R.id.rb_home_tab3).performClick();
        device.settle(800);
        device.click(R.id.cb_allpick);
        device.click("结算");
        assertEquals(ConfirmOrerActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("广东省 深圳市 南山区 科技园路1号"));

        // Clicking the header row itself (id 0) opens the address list; choosing its second row
        // makes that address the default on the server and returns to the order, which then shows
        // it.
        clickInRow(R.id.rv_pro_list, 0, 0);
        clickInRow(R.id.rv_address_list, 1, R.id.list_item);
        device.settle(500);

        assertEquals("已修默认地址", device.toast());
        assertEquals(1, onServer().get(1).type);
        assertEquals(0, onServer().get(0).type);
        assertEquals(ConfirmOrerActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("广东省 广州市 天河区 体育西路88号"));

        clickInRow(R.id.rv_pro_list, 0, 0);
        // Deleting the first row from the same list leaves only the record with id 2, and the user
        // held in Config loses the deleted one too.
        clickInRow(R.id.rv_address_list, 0, R.id.delete);
        assertEquals(1, onServer().size());
        assertEquals(2, onServer().get(0).id);
        assertFalse(device.texts().contains("广东省 深圳市 南山区 科技园路1号"));
        for (Address a : Config.getUser().getAddresslist()) {
            assertEquals(2, a.getId());
        }
    }

    @Test
    public void anAddressDeletedAfterANewDefaultInTheSameListStaysDeleted() {
        addresses();
        // Chooses a new default and then deletes another row without leaving the list. Reopening
        // the list from the profile must show only the kept address, so the delete is not undone
        // by the earlier default change.
        clickInRow(R.id.rv_address_list, 1, R.id.cb_choice_box);
        assertEquals("已修默认地址", device.toast());
        clickInRow(R.id.rv_address_list, 0, R.id.delete);
        assertEquals(1, onServer().size());

        device.back();
        device.click(R.id.rl_go_address);
        assertTrue(device.texts().contains("广东省 广州市 天河区 体育西路88号"));
        assertFalse(device.texts().contains("广东省 深圳市 南山区 科技园路1号"));
    }
}
