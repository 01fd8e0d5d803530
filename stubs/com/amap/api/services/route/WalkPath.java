// Stand-in for the AMap SDK (see README): routes are searched here, with no server.
package com.amap.api.services.route;

public class WalkPath {
	private final float distance;

	WalkPath(float distance) {
		this.distance = distance;
	}

	public float getDistance() {
		return distance;
	}
}
