// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}

	void activate(OnLocationChangedListener listener);

	void deactivate();
}
