/*
 * Runs one POST per request on a new thread and reports to the Request. Exactly one of success
 * (with the body) or fail (with a code) is called per request. Both run on that worker thread, so
 * work on the game or the UI has to be handed over to its own thread.
 */
package com.sg.brironor.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends form requests on a thread of their own and answers through the request's callbacks. */
public class HttpClient {

	/** A request: its form parameters and what to do with the answer. */
	public static abstract class Request {
		final String params;

		/** @param params the url-encoded form body, e.g. "a=1&b=2" */
		public Request(String params) {
			this.params = params;
		}

		/** The server answered 200 with this body. Runs on the request's thread. */
		public abstract void success(String response) throws Exception;

		/** The request failed: the HTTP code, or -1 when no answer came. Runs on the request's thread. */
		public abstract void fail(int code);
	}

	/** POSTs the request's parameters to the url off the calling thread; timeout in ms. */
	public static void sendRequest(final Request request, final String url, final int timeout) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays -1 when the connection fails before a status is read. When the status was
				// 200 but reading the body failed, fail receives 200.
				int code = -1;
				String response = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					// Applied to connecting and to each read on its own, so a slow body can take
					// longer than the timeout in total.
					conn.setReadTimeout(timeout);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					// The parameters must already be url-encoded; they go out as UTF-8 bytes,
					// unchanged.
					out.write(request.params.getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int n;
						while ((n = in.read(buffer)) != -1) {
							body.write(buffer, 0, n);
						}
						in.close();
						response = body.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (response == null) {
					request.fail(code);
					return;
				}
				try {
					request.success(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
