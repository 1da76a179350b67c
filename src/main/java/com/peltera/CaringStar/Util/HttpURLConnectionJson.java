package com.peltera.CaringStar.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以Json格式向服务器POST数据
 */
public class HttpURLConnectionJson {

	private final String path;
	private final String json;

	public HttpURLConnectionJson(String path, String json) {
		this.path = path;
		this.json = json;
	}

	/**
	 * POSTs the JSON to the server's path and returns the reply's body; throws when the request
	 * fails or the server answers with an error status.
	 */
	public String doPost() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(Constant.ServerUrl + path).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
