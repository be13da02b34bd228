package com.meltazo.lblcus.utils;

import java.util.Map;
import java.util.TreeMap;

public class HttpUtil {

	/** Signs the params: MD5 of "k=v&" over the keys in order, upper-case. */
	public static String getSign(Map<String, String> params) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		return MD5Util.MD5(text.toString()).toUpperCase();
	}
}
