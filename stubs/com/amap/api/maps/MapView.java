// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

// A blank view holding its one map
public class MapView extends View {
	private final AMap map = new AMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	/**
	 * Does nothing here; the real MapView needs this call before its map works.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	// A paused map stops locating until it is enabled again
	public void onPause() {
		map.setMyLocationEnabled(false);
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}
}
