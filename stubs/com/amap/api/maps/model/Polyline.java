// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps.model;

import android.util.Log;

import java.util.List;

public class Polyline {
	private final int number;
	private final List<LatLng> points;

	public Polyline(int number, PolylineOptions options) {
		this.number = number;
		this.points = options.points;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setColor(int argb) {
		Log.i("AMap", "line " + number + " colour " + String.format("#%08X", argb));
	}
}
