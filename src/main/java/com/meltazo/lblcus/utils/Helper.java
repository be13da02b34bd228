/*
 * Small helpers for reading the app's version name, hiding the keyboard, formatting to two
 * decimals and drawing a view into a bitmap.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class Helper {

	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when the package is not found, so callers must handle it.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	public static void hideInputSoft(View view, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** The value with two decimals, e.g. 3.5 gives "3.50". */
	public static String retain2(double value) {
		// Locale.US keeps the decimal separator a dot whatever the device locale is.
		return String.format(Locale.US, "%.2f", value);
	}

	/** Draws the view, at its laid-out size, into a new bitmap. */
	public static Bitmap createBitmapAsView(View view) {
		// Math.max(1, …) avoids a zero size, which createBitmap rejects, for a view that has not
		// been laid out yet.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
