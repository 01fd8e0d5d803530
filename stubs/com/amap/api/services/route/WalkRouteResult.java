// Stand-in for the AMap SDK (see README): routes are searched here, with no server.
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult {
	private final List<WalkPath> paths;

	WalkRouteResult(WalkPath path) {
		paths = Collections.singletonList(path);
	}

	public List<WalkPath> getPaths() {
		return paths;
	}
}
