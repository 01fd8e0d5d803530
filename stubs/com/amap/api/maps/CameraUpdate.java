// Stand-in for the AMap SDK (see README): it draws nothing; what a real map would show is logged
// with android.util.Log under the tag "AMap".
package com.amap.api.maps;

public class CameraUpdate {
	private final String move;

	CameraUpdate(String move) {
		this.move = move;
	}

	@Override
	public String toString() {
		return move;
	}
}
