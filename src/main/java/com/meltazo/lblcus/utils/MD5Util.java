package com.meltazo.lblcus.utils;

import com.meltazo.lblcus.module.pay.weixin.MD5;

import java.nio.charset.Charset;

public class MD5Util {

	/** Lower-case hex MD5 of the UTF-8 bytes of text. */
	public static String MD5(String text) {
		return MD5.getMessageDigest(text.getBytes(Charset.forName("UTF-8")));
	}
}
