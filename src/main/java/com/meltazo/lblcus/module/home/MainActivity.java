/*
 * Main screen that swaps tab fragments inside ll_content and answers three kinds of bus events.
 * onCreate restores or picks the current tab, starts the version check and scans the clipboard for
 * a product code; the replies come back as VersionInfo and GPInfo events, while Params events from
 * the tab bar switch tabs. fragmentName and the fragments list are kept in step by initIndexPage
 * and doCMDEvent and are saved with the instance state.
 */
package com.meltazo.lblcus.module.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.home.bean.GPInfo;
import com.meltazo.lblcus.module.home.bean.Params;
import com.meltazo.lblcus.module.home.fragment.GiftDialogFragment;
import com.meltazo.lblcus.module.home.my.MyFragment;
import com.meltazo.lblcus.module.home.my.bean.VersionInfo;
import com.meltazo.lblcus.module.home.sales.SalesFragment;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.meltazo.lblcus.module.home.take.TakeFragment;
import com.meltazo.lblcus.module.home.team.TeamFragmen;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.shoppingCart.ShoppingCartFragment;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.FragmentUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.UpdateAppHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Hosts the five tab fragments in ll_content. It records which ones have been shown so the current
 * tab comes back after recreation.
 */
public class MainActivity extends BaseActivity {

    /**
     * Class names of the tab fragments shown so far, each at most once; saved and restored across
     * recreation.
     */
    ArrayList<String> fragments = new ArrayList<>();

    /**
     * Class name of the tab currently shown, turned back into a class through Class.forName on
     * restore.
     */
    String fragmentName;

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("fragmentName", fragmentName);
            outState.putStringArrayList("fragments", fragments);
        }
    }

    /**
     * Adds every restored fragment class name to FragmentUtils.FRAGMENTS before initIndexPage
     * shows the current tab again.
     */
    private void hideAll() {
        FragmentUtils.FRAGMENTS.addAll(fragments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndexPage(savedInstanceState);
        mUpdateAppHelper = UpdateAppHelper.newInstance(this);
        mUpdateAppHelper.checkVersionUpdate();
        mController = new SalesModel(this);

        // 剪贴板中 "#...#" 之间的内容作为商品 GuId
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm.hasText()) {
            String txt = cbm.getText().toString();
            // Needs two distinct '#' positions: "abc#123#xyz" gives indexOf 3 and lastIndexOf 7,
            // so substring(4, 7) yields "123"; a single '#' fails the < check, and "##" yields an
            // empty string that is skipped below.
            if (!TextUtils.isEmpty(txt) && txt.contains("#")
                    && txt.indexOf("#") < txt.lastIndexOf("#")) {
                txt = txt.substring(txt.indexOf("#") + 1, txt.lastIndexOf("#"));
                if (!TextUtils.isEmpty(txt)) {
                    mController.getProductByGuId(txt);
                }
            }
        }

        // The flag is cleared before the gift dialog is shown, so a later onCreate that reads the
        // same user object skips it.
        if (Config.getUser().getIsFirstLogin() == 1) {
            Config.getUser().setIsFirstLogin(0);
            mGiftDialogFragment = new GiftDialogFragment();
            mGiftDialogFragment.show(this);
        }
    }

    /**
     * With no saved state, or with a saved name that no longer resolves to a class, SalesFragment
     * is shown; otherwise the saved tab class is shown again. A null saved list is swapped for an
     * empty one, so the final contains check always has a list to read.
     */
    private void initIndexPage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fragmentName = savedInstanceState.getString("fragmentName");
            fragments = savedInstanceState.getStringArrayList("fragments");
            if (fragments != null) {
                hideAll();
            } else {
                fragments = new ArrayList<>();
            }
        }
        if (fragmentName != null)
            try {
                FragmentUtils.showFragment(Class.forName(fragmentName), getSupportFragmentManager(), R.id.ll_content);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // The fallback records SalesFragment's name, so fragmentName matches what is on
                // screen.
                fragmentName = FragmentUtils.showFragment(SalesFragment.class, getSupportFragmentManager(), R.id.ll_content).getClass().getName();
            }
        else fragmentName = FragmentUtils.showFragment(SalesFragment.class, getSupportFragmentManager(), R.id.ll_content).getClass().getName();
        if (!fragments.contains(fragmentName)) fragments.add(fragmentName);
    }

    /**
     * Left empty, so calls to it do nothing in this activity.
     */
    @Override
    protected void setStatuVisiable(int visiaber) {

    }

    UpdateAppHelper mUpdateAppHelper;
    /**
     * Static, so once set it stays true for later MainActivity instances too, and the update
     * dialog is not shown again.
     */
    static boolean hasShow;


    @Subscribe
    public void onVersionEvent(VersionInfo event) {
        // mUpdateAppHelper is nulled in onStop, so an event that arrives after stop shows nothing
        // and leaves hasShow false.
        if (mUpdateAppHelper != null && !hasShow) {
            hasShow = true;
            try {
                mUpdateAppHelper.showUpdateDialog();
            } catch (PackageManager.NameNotFoundException pE) {
                pE.printStackTrace();
            }
        }
    }

    GiftDialogFragment mGiftDialogFragment;
    SalesModel mController;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Subscribe
    public void onGuIdInfoEvent(final GPInfo event) {
        // Runs only when ErrorUtils.showError returns false for the reply. The clipboard is
        // cleared first so the same text is not looked up again on the next onCreate.
        if (!ErrorUtils.showError(event, getContext())) {
            ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cbm.setText("");
            AlertDialog.Builder conflictBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            View vView = LayoutInflater.from(this).inflate(R.layout.pop_copy_guid, null, false);
            conflictBuilder.setView(vView);
            CBSimpleDraweeView vCBSimpleDraweeView = (CBSimpleDraweeView) vView.findViewById(R.id.sdv_img);
            vCBSimpleDraweeView.setImageURI(event.data.getReObj().getPicUrl());
            TextView title = (TextView) vView.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) vView.findViewById(R.id.tv_price);

            title.setText(event.data.getReObj().getProTitle());
            tv_price.setText("￥"+event.data.getReObj().getProPrice());
            conflictBuilder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The negative button opens the product page, passing the numeric ProductID as a
            // string.
            conflictBuilder.setNegativeButton("立即查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProductDetailActivity.start(getContext(),""+event.data.getReObj().getProductID());
                    dialog.dismiss();
                }
            });

            conflictBuilder.create().show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Dropping the helper here turns onVersionEvent into a no-op until a new onCreate sets it
        // again.
        mUpdateAppHelper = null;
        super.onStop();
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_main;
    }

    /**
     * Shows the fragment for the command and, if one was shown, makes it current and records its
     * name once in fragments.
     */
    @Subscribe
    public void doCMDEvent(Params cmd) {
        Fragment fragment = null;
        switch (cmd.getCmd()) {
            case SALES:
                fragment = FragmentUtils.showFragment(SalesFragment.class, getSupportFragmentManager(), R.id.ll_content);
                break;
            case TAKE:
                fragment = FragmentUtils.showFragment(TakeFragment.class, getSupportFragmentManager(), R.id.ll_content);
                break;
            case CART:
                fragment = FragmentUtils.showFragment(ShoppingCartFragment.class, getSupportFragmentManager(), R.id.ll_content);
                break;
            case ME:
                fragment = FragmentUtils.showFragment(MyFragment.class, getSupportFragmentManager(), R.id.ll_content);
                break;
            case TEAM:
                fragment = FragmentUtils.showFragment(TeamFragmen.class, getSupportFragmentManager(), R.id.ll_content);
                break;
        }
        if (fragment != null) {
            fragmentName = fragment.getClass().getName();
            if (!fragments.contains(fragmentName)) fragments.add(fragmentName);
        }
    }

    /**
     * 0 means the next back press only warns; 1 means a press within the following 3000 ms leaves
     * through super.onBackPressed.
     */
    private int backCount = 0;

    @Override
    public void onBackPressed() {
        if (backCount == 0) {
            T.showShort(this, "再次点击返回");
            backCount++;
            // Resets the counter 3 seconds after the first press, so two presses further apart
            // each just show the warning.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            }, 3000);
        } else super.onBackPressed();
    }
}
