// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps.model;

import android.util.Log;

public class Marker {
	private final String id;
	private final String title;
	private String snippet;

	public Marker(String id, MarkerOptions options) {
		this.id = id;
		this.title = options.title;
		this.snippet = options.snippet;
	}

	public String getId() {
		return id;
	}

	public void destroy() {
		Log.i("AMap", "marker " + id + " destroyed");
	}

	/**
	 * Empty and not logged; AMap's setToTop raises the marker above the other markers.
	 */
	public void setToTop() {
	}

	public void showInfoWindow() {
		Log.i("AMap", "marker " + id + " info window: " + title + " / " + snippet);
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
		Log.i("AMap", "marker " + id + " snippet " + snippet);
	}

	public void setIcon(BitmapDescriptor icon) {
		Log.i("AMap", "marker " + id + " icon " + icon);
	}
}
