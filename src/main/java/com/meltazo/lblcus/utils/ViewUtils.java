package com.meltazo.lblcus.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
	private static final AtomicInteger nextId = new AtomicInteger(1);

	/** View.generateViewId for every API level: ids below 0x00FFFFFF never clash with aapt's. */
	public static int generateViewId() {
		for (;;) {
			int result = nextId.get();
			int newValue = result + 1 > 0x00FFFFFF ? 1 : result + 1;
			if (nextId.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}
}
