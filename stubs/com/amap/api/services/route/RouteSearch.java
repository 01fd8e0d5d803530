// Stand-in for the AMap SDK (see README): routes are searched here, with no server.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
	public static class FromAndTo {
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class WalkRouteQuery {
		private final FromAndTo fromAndTo;

		/**
		 * The mode is dropped here; AMap's query keeps it and returns it from getMode.
		 */
		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}
	}

	public RouteSearch(Context context) {
	}

	// One path, the straight line from start to end; like AMap's, none over 100 km
	public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
		LatLonPoint from = query.fromAndTo.from;
		LatLonPoint to = query.fromAndTo.to;
		float[] distance = new float[1];
		Location.distanceBetween(from.getLatitude(), from.getLongitude(),
				to.getLatitude(), to.getLongitude(), distance);
		if (distance[0] > 100000) {
			throw new AMapException();
		}
		return new WalkRouteResult(new WalkPath(distance[0]));
	}
}
