/*
 * Keeps a static list of registered activities that can be finished in bulk, plus a lazily built
 * device id.
 */
package com.meltazo.lblcus.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des: Activity的管理
 */
public class CommonData {

  public static Context appContext = null;

  private static final List<Activity> activityList = new ArrayList<Activity>(10);


  public static void addActivity(Activity activity) {
    activityList.add(activity);
  }


  /**
   * Finishes and unregisters every activity except the given one, compared by reference. Removing
   * through the iterator keeps the loop valid while the list shrinks.
   */
  public static void finishOtherActivity(Activity except) {
    Iterator<Activity> it = activityList.iterator();
    while (it.hasNext()) {
      Activity ac = it.next();
      if (ac != except) {
        it.remove();
        ac.finish();
      }
    }
  }


  public static void finishAllActivity() {
    Iterator<Activity> it = activityList.iterator();
    while (it.hasNext()) {
      Activity ac = it.next();
      it.remove();
      ac.finish();
    }
  }


  /**
   * Only unregisters the activity; it does not call finish on it.
   */
  public static void finishActivity(Activity ac) {
    if (activityList.contains(ac)) {
      activityList.remove(ac);
    }
  }

  static String mDeviceId;

  /**
   * Builds "android_" followed by the ANDROID_ID setting on the first call and caches it.
   * appContext must be set before that first call.
   */
  public static String getDeviceId() {
    if (mDeviceId == null) {
      mDeviceId = "android_" + Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return mDeviceId;
  }

}
