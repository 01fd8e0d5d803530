// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps;

import android.util.Log;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	// In the order added: the n-th marker is "Marker" + n
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker("Marker" + (markers.size() + 1), options);
		markers.add(marker);
		Log.i("AMap", "marker " + marker.getId() + " added: " + options);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(polylines.size() + 1, options);
		polylines.add(polyline);
		Log.i("AMap", "line " + polylines.size() + " added: "
				+ polyline.getPoints().size() + " points");
		return polyline;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setLocationSource(LocationSource locationSource) {
		this.locationSource = locationSource;
	}

	// true activates the location source, which then hands its fixes to the blue dot
	public void setMyLocationEnabled(boolean enabled) {
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.activate(location -> Log.i("AMap", "my location "
					+ location.getLatitude() + "," + location.getLongitude()));
		} else {
			locationSource.deactivate();
		}
	}

	public void setMapTextZIndex(int zIndex) {
	}

	public void moveCamera(CameraUpdate update) {
		Log.i("AMap", "camera " + update);
	}

	/**
	 * The listener is dropped in this stub, so only direct onMarkerClick calls reach the activity;
	 * the real AMap calls it when a marker is tapped.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}

	public void setMyLocationType(int type) {
		Log.i("AMap", "location type " + type);
	}

	public void setMapType(int type) {
		Log.i("AMap", "map type " + type);
	}
}
