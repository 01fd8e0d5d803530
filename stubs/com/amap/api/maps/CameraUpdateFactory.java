// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate("zoom " + zoom);
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate("to " + latLng + " zoom " + zoom);
	}

	public static CameraUpdate changeTilt(float tilt) {
		return new CameraUpdate("tilt " + tilt);
	}
}
