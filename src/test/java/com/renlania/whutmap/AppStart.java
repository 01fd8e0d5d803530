/*
 * Has no server rule and sets no location fix. If the proxied server answers, the launcher opens
 * the map at once; otherwise it stays on its screen and only its last toast is printed.
 */
package com.renlania.whutmap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): launches LoadingActivity as Android does, follows the intent that it
 * starts into WhutmapActivity, and prints what each screen shows and the map's "AMap" log. It
 * reaches the map server through -Dhttp.proxyHost and -Dhttp.proxyPort.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		LoadingActivity loading = AppRun.load(null);
		show(loading);
		Intent next = AppRun.started(loading);
		if (next == null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		show(Robolectric.buildActivity(WhutmapActivity.class, next).setup().get());
		for (String line : AppRun.mapLog()) {
			System.out.println("AMap: " + line);
		}
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		// Starts from the decor view so that every text in the window is reached.
		show(activity.getWindow().getDecorView());
	}

	private static void show(View view) {
		// isShown is false when the view or any parent is hidden, so hidden texts are skipped; an
		// EditText is a TextView and is printed here.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
