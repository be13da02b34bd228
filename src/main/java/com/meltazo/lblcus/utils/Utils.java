/*
 * Three helpers: an email format check, a payment request's public instance fields read by
 * reflection into strings, and a box blur. fastblur runs the blur on a mutable ARGB_8888 copy, so
 * the source bitmap is left as it was, first along each row and then down each column.
 */
package com.meltazo.lblcus.utils;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** The request's public fields, by field name, as strings ("" for null). */
	public static Map<String, String> getValueMap(PayReq request) {
		Map<String, String> values = new HashMap<String, String>();
		for (Field field : request.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				Object value = field.get(request);
				values.put(field.getName(), value == null ? "" : String.valueOf(value));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return values;
	}

	/** A blurred copy of the bitmap: a box blur of the given radius, across then down. */
	public static Bitmap fastblur(Bitmap source, int radius) {
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// The first pass treats the h rows as lines (step 1, lineStep w). The second pass reads
		// that output as w columns (step w, lineStep 1).
		pixels = blur(blur(pixels, h, w, radius, 1, w), w, h, radius, w, 1);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	private static int[] blur(int[] in, int lines, int length, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges and n counts the pixels it took: with radius
				// 2 at i = 0 it averages k = 0..2, so n = 3.
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
					int p = in[line * lineStep + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
				}
				out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}
}
