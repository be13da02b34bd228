// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework), which no registry serves: logging helper.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidPicker";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
