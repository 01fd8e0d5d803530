// Stand-in for the AMap SDK (see README): location comes from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
	private final LocationManager locationManager;
	private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	// "lbs", AMap's network positioning, is Android's network provider here
	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		LocationListener fixes = location -> listener.onLocationChanged(new AMapLocation(location));
		listeners.put(listener, fixes);
		locationManager.requestLocationUpdates("lbs".equals(provider)
				? LocationManager.NETWORK_PROVIDER : provider, minTime, minDistance, fixes);
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener fixes = listeners.remove(listener);
		if (fixes != null) {
			locationManager.removeUpdates(fixes);
		}
	}

	public void destroy() {
		for (LocationListener fixes : listeners.values()) {
			locationManager.removeUpdates(fixes);
		}
		listeners.clear();
	}
}
