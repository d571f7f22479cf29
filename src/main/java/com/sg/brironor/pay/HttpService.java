/*
 * Fetches a url with a blocking GET and returns its body decoded as UTF-8. It blocks the calling
 * thread, and every failure, a network error or a non-200 answer alike, comes back as null.
 */
package com.sg.brironor.pay;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP queries for the pay layer; call them off the main thread. */
public class HttpService {
	/**
	 * Milliseconds, applied to connecting and to each read separately.
	 */
	private static final int TIMEOUT = 10000;

	/** GETs the url and returns the response body, or null on an error or a code other than 200. */
	public static String httpQueryGet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			String result = null;
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				result = out.toString("UTF-8");
			}
			conn.disconnect();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
