/*
 * Helpers for screen geometry, system UI flags, logout and two stored counters.
 * getNavigationHeight depends on isVirtualKeyShow, which compares the display height with the
 * height of the Activity's decor view and needs an Activity and API 14 or later. Both logout
 * methods clear the saved password, login id, default address and current user; the Activity
 * overload also calls CommonData.finishOtherActivity and opens LoginActivity. The cart and message
 * counts are read and written through SPUtils under fixed keys, with 0 as the default.
 */
package com.meltazo.lblcus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.module.login.LoginActivity;

public class SystemUtils {

    /**
     * 获取底部导航栏高度,如果返回值为零,则说明此机型没有底部导航栏
     * @param context
     * @return
     */
    public static int getNavigationHeight(Context context) {
        if(!isVirtualKeyShow(context))
            return 0;
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Resources res = context.getResources();
            // Looks up the framework dimension by name; the id is 0 when the device has no such
            // resource, and the result stays 0.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen",
                    "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /***
     * 通过activity判断底部有没有虚拟按键
     *
     * @param context
     * @return true:虚拟按键有显示，false:虚拟按键没显示
     */
    public static boolean isVirtualKeyShow(Context context) {


        //4.0以上?
        if (!isHighThanOrEqual4point0()) {

            return false;
        }


        // A context that is not an Activity gives no window to measure, so it counts as having no
        // keys.
        if (!(context instanceof Activity))
            return false;
        Activity ac = (Activity) context;

        DisplayMetrics out = new DisplayMetrics();
        ac.getWindowManager().getDefaultDisplay().getMetrics(out);
        int dispHeight = out.heightPixels;
        int fullHeight = ac.getWindow().getDecorView().getHeight();

        // Differing heights count as visible keys; for example, a display height of 1920 against a
        // decor view of 2040 pixels gives true.
        return dispHeight != fullHeight;
    }

    public static boolean isHighThanOrEqual4point0() {

        return getAPIVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }


    public static void hideVirtualKey(Activity pActivity) {
        //4.4以上隐藏虚拟按键
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = pActivity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Applied through the window attributes; below API 19 nothing changes.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    public static int getAPIVersion() {

        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the window's visible frame, in pixels, is taken as the status bar
        // height.
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }


    public static void enableHardware(View view) {
        // Below API 19 the view keeps its current layer type.
        if (SystemUtils.getAPIVersion() >= 19) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public static void logOut(Activity activity) {
        // Stores empty strings instead of removing the keys, then clears the user held in memory.
        Config.savePassword(activity, "");
        SPUtils.put(activity.getApplicationContext(), "login_id", "");
        Config.saveDefaultAddre(activity.getApplicationContext(), "");
        Config.setUser(null);
        CommonData.finishOtherActivity(activity);
        // Started from the given activity after the finish call, so the login screen opens last.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same clearing as the Activity overload but with no screen change, for callers that have only
     * a Context.
     */
    public static void logOut(Context activity) {
        Config.savePassword(activity, "");
        SPUtils.put(activity.getApplicationContext(), "login_id", "");
        Config.saveDefaultAddre(activity.getApplicationContext(), "");
        Config.setUser(null);
    }

    public static int getCartNum(Context context) {
        // The cast expects the stored value to be an int, as saveCartNum writes it; 0 is returned
        // when nothing is stored.
        return (int) SPUtils.get(context.getApplicationContext(), "cartNum", 0);
    }

    public static void saveCartNum(Context context, int num) {
        SPUtils.put(context.getApplicationContext(), "cartNum", num);
    }

    public static int getMsgCount(Context context) {
        return (int) SPUtils.get(context.getApplicationContext(), "msgCount", 0);
    }

    public static void saveMsgCount(Context context, int num) {
        SPUtils.put(context.getApplicationContext(), "msgCount", num);
    }
}
