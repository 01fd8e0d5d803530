package com.renlania.whutmap;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows only the msgbox layout and has no other behaviour.
 */
public class test extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.msgbox);
	}
}
