/*
 * Builds its preference list from R.xml.preferences, bound to a fixed shared-preferences file
 * name.
 */
package com.renlania.whutmap;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. Its values go to the file that MapDrawer.改颜色 and WhutmapActivity.onResume
 * read.
 */
public class AndroidPreferenceDemoActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the preferences are added, so they store into this name and not the default
		// file.
		getPreferenceManager().setSharedPreferencesName(
				"com.example.whutmap_preferences");
		addPreferencesFromResource(R.xml.preferences);
	}
}
