/*
 * Finds a raw resource id by name, once init has stored the application context.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;

/**
 * Looks up resources by name.
 */
public class Res {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static int getRawID(String name) {
		// Returns 0 when no raw resource has that name.
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
