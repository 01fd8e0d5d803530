// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps.model;

public class MarkerOptions {
	String title;
	String snippet;
	BitmapDescriptor icon;
	LatLng position;

	/**
	 * Ignores its argument, as setFlat does; AMap's keep the drag and flat settings.
	 */
	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions setFlat(boolean flat) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	@Override
	public String toString() {
		return title + " / " + snippet + ", " + icon + ", at " + position;
	}
}
