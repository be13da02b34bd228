/*
 * Runs tasks on one shared thread pool and reports whether an active network is connected.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetUtils {
	/**
	 * A cached pool creates threads on demand and reuses idle ones, with no upper bound on their
	 * number.
	 */
	public static ExecutorService threadService = Executors.newCachedThreadPool();

	public static void exeThread(Runnable runnable) {
		threadService.execute(runnable);
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing service or no active network both count as not connected.
		return info != null && info.isConnected();
	}
}
