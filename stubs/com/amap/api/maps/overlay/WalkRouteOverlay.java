// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps.overlay;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay {
	private final WalkPath path;
	private final LatLonPoint start;
	private final LatLonPoint end;

	public WalkRouteOverlay(Context context, AMap map, WalkPath path,
			LatLonPoint start, LatLonPoint end) {
		this.path = path;
		this.start = start;
		this.end = end;
	}

	public void addToMap() {
		Log.i("AMap", "walk route added: " + (int) path.getDistance() + " m from "
				+ start + " to " + end);
	}

	public void removeFromMap() {
		Log.i("AMap", "walk route removed");
	}
}
