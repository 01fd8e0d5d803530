/*
 * Shared harness for the Android tests. A JUnit rule runs the map server for each test and sends
 * the app's HTTP to it through the JVM proxy properties. Helpers start LoadingActivity with or
 * without a simulated network fix, wait for the intent it starts, open WhutmapActivity from that
 * intent, and collect the map's log lines.
 */
package com.renlania.whutmap;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.renlania.sevice.MyData;
import com.sun.net.httpserver.HttpServer;

import mapserver.MapServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app started as Android starts it, with the stub map server on the sample data. */
public class AppRun {
	/**
	 * Latitude then longitude; the launcher finds NEAR within its 2000 m test of the sample points
	 * and AWAY outside it.
	 */
	static final double[] NEAR = { 30.5165, 114.3530 };// 图书馆旁
	static final double[] AWAY = { 39.9042, 116.4074 };

	// The stub server for each test, on a free port, reached through the JVM's proxy setting
	public static class Server extends ExternalResource {
		public HttpServer http;

		@Override
		protected void before() throws Exception {
			serve("stubs/mapserver/data");
		}

		// Serves that data instead, on a new port
		public void serve(String dataDir) throws Exception {
			// An earlier server is stopped so that the proxy properties point only at a running
			// one.
			if (http != null) {
				http.stop(0);
			}
			// Port 0 lets the system pick a free port, which is read back from the address below.
			http = MapServer.start(0, dataDir);
			// HttpURLConnection sends every http URL to this proxy, so the app's requests reach
			// this server whatever host they name.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + http.getAddress().getPort());
		}

		@Override
		protected void after() {
			http.stop(0);
		}
	}

	// The launcher, with that last known network fix, or none
	static LoadingActivity load(double[] fix) {
		// These static lists outlive each activity, so they are emptied before every launch;
		// otherwise markers and lines pile up across tests.
		MyData.markers.clear();
		MyData.polylines.clear();
		if (fix != null) {
			Location location = new Location(LocationManager.NETWORK_PROVIDER);
			location.setLatitude(fix[0]);
			location.setLongitude(fix[1]);
			shadowOf(locationManager()).simulateLocation(location);
		}
		return Robolectric.buildActivity(LoadingActivity.class).setup().get();
	}

	static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
	}

	// The intent that the launcher starts, waited for up to 10 s; null when it starts none
	static Intent started(LoadingActivity loading) throws InterruptedException {
		Intent next = null;
		// 500 tries of 20 ms give the 10 s; near campus the intent comes from the route thread,
		// not from onCreate.
		for (int i = 0; i < 500 && next == null; i++) {
			next = shadowOf(loading).getNextStartedActivity();
			Thread.sleep(20);
		}
		return next;
	}

	static ActivityController<WhutmapActivity> openMap(double[] fix) throws InterruptedException {
		Intent next = started(load(fix));
		assertNotNull("the launcher opens the map", next);
		return Robolectric.buildActivity(WhutmapActivity.class, next).setup();
	}

	static List<String> mapLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AMap")) {
			lines.add(item.msg);
		}
		return lines;
	}
}
