// Stand-in for Umeng's update service (see README): it never finds an update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	/**
	 * The flag is ignored; in Umeng's agent it limits update checks to Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void update(Context context) {
		Log.i("Umeng", "no update");
	}
}
