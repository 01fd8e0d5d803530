/*
 * Fills the static MyData fields that the map screen reads later, then either opens the map itself
 * or gives the intent to a ThreadRatingBar thread along with the progress views.
 */
package com.renlania.whutmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.renlania.sevice.MapServerData;
import com.renlania.sevice.MyData;
import com.renlania.sevice.Mypoints;
import com.renlania.sevice.ThreadRatingBar;

/**
 * Launcher. Loads the points and lines, places the user, and opens the map: near campus only
 * after ThreadRatingBar has computed the walking routes.
 */
public class LoadingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		// The context comes first, because the loads below show their failure toasts through it.
		MyData.context = this;
		MapServerData.setContext(this);
		MyData.关键点 = MapServerData.获取所有关键点();
		MyData.路线 = MapServerData.获取所有线路名();
		// 加载失败时停在本页，失败原因已由Toast显示
		if (MyData.关键点 == null || MyData.路线 == null) {
			return;
		}
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// Reset on every launch, since the static field can keep a value from an earlier one.
		MyData.是否在武理周边 = false;
		// With no network fix the flag stays false, the position fields keep their old values, and
		// the map opens at once.
		if (location != null) {
			MyData.当前经度 = location.getLongitude();
			MyData.当前纬度 = location.getLatitude();
			// 任一关键点在2000米内即为在武理周边
			float[] 距离 = new float[1];
			for (int i = 0; i < MyData.关键点.getlength(); i++) {
				Mypoints mypoints = MyData.关键点.get(i);
				for (int j = 0; j < mypoints.getlength(); j++) {
					Location.distanceBetween(MyData.当前纬度, MyData.当前经度,
							mypoints.get(j).get纬度(), mypoints.get(j).get经度(), 距离);
					if (距离[0] < 2000) {
						MyData.是否在武理周边 = true;
					}
				}
			}
		}
		Intent intent = new Intent(this, WhutmapActivity.class);
		if (MyData.是否在武理周边) {
			new ThreadRatingBar(MyData.关键点, MyData.当前经度, MyData.当前纬度,
					findViewById(R.id.progt),
					findViewById(R.id.ratingBar), intent, this).start();
		} else {
			startActivity(intent);
		}
	}
}
