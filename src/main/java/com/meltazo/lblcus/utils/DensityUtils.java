/*
 * Converts dp values to pixels using the screen density.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;

public class DensityUtils {

	public static int dp2px(Context context, float dp) {
		// Adds 0.5 before truncating, so 10 dp at density 1.33 gives 13.3, which becomes 13.
		return (int) (dp2px_(context, dp) + 0.5f);
	}

	public static float dp2px_(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
