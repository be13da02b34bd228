/*
 * Holds global app settings in a lazily created singleton, together with static login state and
 * values backed by preferences. The path table is read from the path_config asset as a JSON map of
 * strings to strings. App calls getConfig().init at startup, and after that getPathByName looks up
 * entries. user is set by App or through setUser, and it is read by isLogin and the
 * default-address helpers.
 */
package com.meltazo.lblcus.common;

import android.content.Context;
import android.text.TextUtils;

import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.utils.IOUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Config {
    public static final String SERVERIP = "http://api.dev.example";
    private final Map<String, String> pathInfo = new HashMap<>();
    private static Config config;
    public static UserInfo user;
    public boolean modifyUser;

    public static Config getConfig() {
        if (config == null) config = new Config();
        return config;
    }

    public void init(Context ctx) {
        // Loads only while the table is empty, so repeated init calls reuse the parsed map;
        // resetPathInfo reloads every time.
        if (pathInfo.size() <= 0) {
            try {
                InputStream is = ctx.getAssets().open("path_config");
                byte[] data = IOUtils.InputStreamToBytes(is);
                String json = new String(data, "UTF-8");
                Map<String, String> tPath = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
                }.getType());
                pathInfo.clear();
                pathInfo.putAll(tPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetPathInfo(Context ctx) {
        try {
            InputStream is = ctx.getAssets().open("path_config");
            byte[] data = IOUtils.InputStreamToBytes(is);
            String json = new String(data, "UTF-8");
            Map<String, String> tPath = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
            }.getType());
            pathInfo.clear();
            pathInfo.putAll(tPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathByName(String name) {
        // Returns null for a name that is not in the table, including every name when loading
        // failed.
        return pathInfo.get(name);
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getMyOpenID());
    }

    public static UserInfo getUser() {
        return user;
    }

    public static void setUser(UserInfo user) {
        Config.user = user;
    }

    public static String getPassword(Context ctx) {
        return (String) SPUtils.get(ctx, "xxxx", "");
    }

    public static void savePassword(Context ctx, String password) {
        SPUtils.put(ctx.getApplicationContext(), "xxxx", password);
    }

    public static String getDefaultAddre(Context ctx) {
        // Needs a non-null user, because the key is built from the user's open id; each user gets
        // a separate stored address, and the given default is returned when none is saved.
        return (String) SPUtils.get(ctx, "defaultAddress_" + user.getMyOpenID(), "全国");
    }

    public static void saveDefaultAddre(Context ctx, String city) {
        SPUtils.put(ctx, "defaultAddress_" + user.getMyOpenID(), city);
    }
}
