/*
 * Base class for screens. onCreate builds the content from getContent, binds views with
 * ButterKnife, registers the activity with CommonData and the network receiver, and creates the
 * wait dialog. The lifecycle methods pair each registration with its release: the event bus in
 * onStart and onStop, analytics page tracking in onResume and onPause, and the receiver and
 * listener list in onDestroy. Network changes arrive through conn and disconn and are passed on to
 * listeners added with registerConnListener. The UI helpers delegate to an inner plugin that
 * writes text, images and backgrounds straight to the views.
 */
package com.meltazo.lblcus.common.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
import com.meltazo.lblcus.common.plugin.UIPlugin;
import com.meltazo.lblcus.common.reciever.NetWorkReciever;
import com.meltazo.lblcus.common.reciever.NetWorkReciever.ConnStateListener;
import com.meltazo.lblcus.utils.CommonData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 的基类，包含了一些常用方法
 */
public abstract class BaseActivity extends AppCompatActivity implements ConnStateListener, UIPlugin {

    private View root;
    public WaitDialogFragment mWaitDialogFragment;
    /**
     * Listeners are notified in the order they were added, and registerConnListener keeps out
     * duplicates.
     */
    private List<ConnStateListener> connStateListeners = new ArrayList<>();
    private BaseUIPlugin mUIPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and up the status bar is made translucent and setStatuVisiable receives
        // VISIBLE; older versions receive GONE.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        CommonData.addActivity(this);
        NetWorkReciever.register(this);
        // getContent must return either a View or a value whose toString parses as a layout id,
        // such as an Integer; any other string throws NumberFormatException, and null throws
        // NullPointerException.
        Object content = getContent();
        if (content instanceof View) {
            root = (View) content;
            setContentView(root);
        } else {
            int rid = Integer.parseInt(content.toString());
            root = LayoutInflater.from(this).inflate(rid, null);
            setContentView(root);
        }
        // Binding must follow setContentView so that ButterKnife can find the annotated views in
        // the new layout.
        ButterKnife.bind(this);

        mUIPlugin = new BaseUIPlugin();
        if (Build.VERSION.SDK_INT >= 19) {
            // mUIPlugin already exists here, but mWaitDialogFragment is created only afterwards,
            // so setStatuVisiable must not call showWait or dissmisWait.
            setStatuVisiable(View.VISIBLE);
        } else {
            setStatuVisiable(View.GONE);
        }
        mWaitDialogFragment = new WaitDialogFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
    }

    protected abstract void setStatuVisiable(int visiable);

    protected void showWait() {
        // Dismissing first keeps at most one wait dialog on screen when showWait is called
        // repeatedly.
        dissmisWait();
        mWaitDialogFragment.show(this);
    }

    protected void dissmisWait() {
        if (mWaitDialogFragment.isShowing())
            mWaitDialogFragment.dismissAllowingStateLoss();
    }


    public Context getContext() {
        return BaseActivity.this;
    }

    public View getRoot() {
        return root;
    }

    protected abstract Object getContent();

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the activity receives bus
        // events only while it is started.
        registerBus();
    }

    protected void registerBus() {
        BusProvide.getBusProvide().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterBus();
    }

    protected void unRegisterBus() {
        BusProvide.getBusProvide().unregister(this);
    }

    @Override
    protected void onDestroy() {
        connStateListeners.clear();
        NetWorkReciever.unregister(this);
        // The shared database helper is closed whenever any activity is destroyed.
        CBOpenDatabaseHelper.getInstance(getApplicationContext()).close();
        super.onDestroy();
    }

    @Override
    public void disconn() {
        for (int i = 0; i < connStateListeners.size(); i++) {
            connStateListeners.get(i).disconn();
        }
    }

    @Override
    public void conn() {
        for (int i = 0; i < connStateListeners.size(); i++) {
            connStateListeners.get(i).conn();
        }
    }

    public void registerConnListener(ConnStateListener connStateListener) {
        // contains compares with equals, so adding an equal listener twice has no effect.
        if (!connStateListeners.contains(connStateListener)) {
            connStateListeners.add(connStateListener);
        }
    }

    public void unregisterListener(ConnStateListener connStateListener) {
        if (connStateListeners.contains(connStateListener)) {
            connStateListeners.remove(connStateListener);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with CommonData.addActivity in onCreate and runs after super.finish().
        CommonData.finishActivity(this);
    }

    @Override
    public void setText(TextView text, String value) {
        mUIPlugin.setText(text, value);
    }

    @Override
    public void setImage(ImageView image, String url) {
        mUIPlugin.setImage(image, url);
    }

    @Override
    public void setImage(ImageView image, int rid) {
        mUIPlugin.setImage(image, rid);
    }

    @Override
    public void setBackground(View view, int rid) {
        mUIPlugin.setBackground(view, rid);
    }

    @Override
    public void setBackground(View view, Bitmap bitmap) {
        mUIPlugin.setBackground(view, bitmap);
    }

    @Override
    public void setBackground(View view, Drawable drawable) {
        mUIPlugin.setBackground(view, drawable);
    }

    private class BaseUIPlugin implements UIPlugin {
        @Override
        public void setText(TextView text, String value) {
            text.setText(value);
        }

        @Override
        public void setImage(ImageView image, String url) {
            // The url string is parsed into a Uri and passed to the view's setImageURI.
            image.setImageURI(Uri.parse(url));
        }

        @Override
        public void setImage(ImageView image, int rid) {
            image.setImageResource(rid);
        }

        @Override
        public void setBackground(View view, int rid) {
            // The drawable is resolved through the enclosing activity's Resources, so this inner
            // plugin depends on that activity.
            view.setBackgroundDrawable(getResources().getDrawable(rid));
        }

        @Override
        public void setBackground(View view, Bitmap bitmap) {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        @Override
        public void setBackground(View view, Drawable drawable) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
