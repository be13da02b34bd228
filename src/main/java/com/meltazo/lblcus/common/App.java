/*
 * Sets up process-wide services once, when the process starts. onCreate stores the instance in the
 * static thiz, which the chat connection listener later uses as its context. init then runs the
 * setup in a fixed order: path config, shared context, Fresco, resource helper, WeChat API,
 * restoring the logged-in user, gallery picker, chat SDK and analytics. Config.user, filled here
 * from the local database, is the shared login state that other code reads through Config. The
 * low-memory and trim callbacks close the shared database helper.
 */
package com.meltazo.lblcus.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.splash.SplashActivity;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.FrescoImageLoader;
import com.meltazo.lblcus.utils.Res;
import com.meltazo.lblcus.utils.SPUtils;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.j256.ormlite.dao.Dao;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class App extends Application {
    private static final String TAG = "App";

    public static App thiz;
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        // thiz must be set before init runs, because later callbacks reach the application only
        // through this static field.
        thiz = this;
        init();
        Log.d(TAG, "onCreate: ");
    }

    private void init() {
        Config.getConfig().init(this);
        CommonData.appContext = this;
        // Fresco must be initialized before the FrescoImageLoader below is created and passed to
        // GalleryFinal.
        Fresco.initialize(this);
        Res.init(this);
        registerWechatApi();
        // A saved login id is the only sign of an earlier login, and an empty or missing value
        // (the default is "") means nobody is logged in.
        String myid = (String) SPUtils.get(this, "login_id", "");
        if (TextUtils.isEmpty(myid)) {
            Config.user = null;
        } else {
            try {
                CBOpenDatabaseHelper cbOpenDatabaseHelper = CBOpenDatabaseHelper.getInstance(this);
                Dao dao = cbOpenDatabaseHelper.getDao(UserInfo.class);
                // Looks the user up by myOpenID and keeps the first row. If no row matches,
                // Config.user keeps its current value, which is null in a fresh process. Any
                // database error resets it to null, so the app starts logged out instead of
                // failing.
                List<UserInfo> userInfos = dao.queryForEq("myOpenID", myid);
                if (userInfos != null && userInfos.size() > 0) {
                    Config.user = userInfos.get(0);
                }
            } catch (Exception e) {
                Config.user = null;
                e.printStackTrace();
            }
        }


        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.WHITE)
                .setTitleBarTextColor(getResources().getColor(R.color.default_font_color))
                .setTitleBarIconColor(getResources().getColor(R.color.default_font_color))
                .setFabNornalColor(Color.WHITE)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.BLACK)
                .setCheckSelectedColor(Color.BLACK)
                .setIconBack(R.mipmap.bg_iv_back)
                .setIconCheck(R.drawable.db_address_check_bottom)
                .build();

        ImageLoader imageloader = new FrescoImageLoader(this);
        // The picker allows editing and forces every picked image through a 400 by 400 crop.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropWidth(400)
                .setCropHeight(400)
                .setForceCrop(true)
                .build();

        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // GalleryFinal.init needs the theme, loader and function config built above, so it must
        // come after them.
        GalleryFinal.init(coreConfig);

        initHX();
        initUmeng();
    }

    public void registerWechatApi() {
        // Creates the WeChat handle and registers the app id with it; api is public and static so
        // other classes can reach it.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
    }

    private void initUmeng() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCheckDevice(false);
        //开启页面统计
        MobclickAgent.openActivityDurationTrack(true);
        //开启加密
        MobclickAgent.enableEncrypt(true);
        //设置日志
        MobclickAgent.setDebugMode(false);
    }

    //注册
    void initHX() {
        // The listener is attached before EMChat.init, so it is already in place when the chat SDK
        // starts.
        MyConnectionListener connectionListener = new MyConnectionListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        EMChat.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate: ");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        CBOpenDatabaseHelper.getInstance(this).close();
        Log.d(TAG, "onLowMemory: ");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // This runs on every trim level, so the database helper is closed even for mild requests
        // such as the UI being hidden.
        CBOpenDatabaseHelper.getInstance(this).close();
        Log.d(TAG, "onTrimMemory: " + level);
        super.onTrimMemory(level);
    }

    public int getMemoryCacheSize() {
        final int memClass = ((ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Returns one eighth of the app's memory class in bytes; a memory class of 64 gives
        // 1024*1024*64/8 = 8,388,608 bytes.
        return (1024 * 1024 * memClass / 8);
    }

    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            // The work runs on a new thread, so the SDK callback returns at once; only the
            // conflict case acts, and the other branches are empty.
            new Thread(new Runnable() {
                public void run() {
                    // -1014: the account was logged in on another device
                    if (error == -1014) {
                        CommonData.finishAllActivity();
                        Intent intent = new Intent(App.thiz, SplashActivity.class);
                        // NEW_TASK is required because the start comes from the Application
                        // context rather than from an activity, and the conflict extra tells
                        // SplashActivity why it was opened.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("conflict", true);
                        App.thiz.startActivity(intent);
                    } else {
                        if (NetUtils.hasNetwork(App.thiz)) {
                            //连接不到聊天服务器
                        } else {
                            //当前网络不可用，请检查网络设置
                        }
                    }
                }
            }).start();
        }

    }
}
