/*
 * Fetches a URL with an HTTP GET, allowing 5 s to connect and 10 s between reads, and returns the
 * whole body as UTF-8 text.
 */
package com.renlania.sevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//网页访问
public class Pageservice {

	// GET请求，返回UTF-8文本，请求失败时抛出异常
	public static String getHtml(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		InputStream in = conn.getInputStream();
		// Bytes are collected first and decoded once at the end, so a UTF-8 character split across
		// two reads stays whole.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
