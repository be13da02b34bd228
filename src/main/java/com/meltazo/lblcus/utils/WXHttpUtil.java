/*
 * Both public calls go through request: a null body makes a GET, and any other body makes a UTF-8
 * POST. The whole response is read as UTF-8 text. Any IOException is printed and gives null, and
 * the connection is disconnected either way.
 */
package com.meltazo.lblcus.utils;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls to WeChat's web API. A system property named after the URL's host (e.g.
 * "api.weixin.qq.com") replaces its scheme and host.
 */
public class WXHttpUtil {

	public static String get(String url) {
		return request(url, null);
	}

	public static String postGetPrepayId(String url, String xml) {
		return request(url, xml);
	}

	private static String request(String url, String body) {
		Uri uri = Uri.parse(url);
		String base = uri.getScheme() + "://" + uri.getHost();
		url = System.getProperty(uri.getHost(), base) + url.substring(base.length());
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each time out after eight seconds, which ends in the null
			// result.
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
