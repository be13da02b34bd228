package com.meltazo.lblcus.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.meltazo.lblcus.JobBase;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.utils.UpdateAppHelper;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab reached as a person does: logged in, past the update offer, the tab 我的 tapped. */
abstract class MeBase extends JobBase {

    /** A new process: the update check's statics start empty, as they do when the app starts. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(UpdateAppHelper.class, "versionInfo", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "hasShow", false);
    }

    protected void me(String phone, String password) {
        home(phone, password);
        device.find(R.id.rb_home_tab4).performClick();
        device.settle(800);
    }

    /** Taps the row of a list dialog (SuperDialog, AddressPicker) labelled so. */
    protected void pick(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
                shadowOf(list).performItemClick(i);
                device.settle(300);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Clicks a view inside the row at this position of a list. */
    protected void clickInRow(int list, int row, int id) {
        View item = ((RecyclerView) device.find(list)).getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
        device.settle(800);
    }
}
