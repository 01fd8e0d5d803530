/*
 * Checks the launcher's three outcomes against the served sample data (near campus, away from it,
 * and with no server), plus the message text of the activity named test.
 */
package com.renlania.whutmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlania.sevice.MyData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
	@Rule
	public final AppRun.Server server = new AppRun.Server();

	@Test
	public void nearStartComputesEveryRouteThenOpensMap() throws Exception {
		LoadingActivity loading = AppRun.load(AppRun.NEAR);
		// started waits, because near campus the map is opened from the route thread after its
		// work.
		Intent next = AppRun.started(loading);
		assertEquals(WhutmapActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MyData.是否在武理周边);
		// With the sample data the rating bar reads 15 once the thread is done.
		assertEquals(15, ((RatingBar) loading.findViewById(R.id.ratingBar)).getRating(), 0);
		for (int i = 0; i < MyData.关键点.getlength(); i++) {
			for (int j = 0; j < MyData.关键点.get(i).getlength(); j++) {
				assertNotNull(MyData.关键点.get(i).get(j).getWalkPath());
			}
		}
	}

	@Test
	public void awayStartOpensMapAtOnceWithNoRoutes() throws Exception {
		LoadingActivity loading = AppRun.load(AppRun.AWAY);
		// No wait is needed here: away from campus, onCreate starts the map itself.
		assertNotNull(shadowOf(loading).getNextStartedActivity());
		assertEquals(false, MyData.是否在武理周边);
		assertNull(MyData.关键点.get(0).get(0).getWalkPath());
	}

	@Test
	public void startWithNoServerStaysOnLoadingScreen() throws Exception {
		server.http.stop(0);
		LoadingActivity loading = AppRun.load(null);
		// A failed load returns from onCreate before any intent is made.
		assertNull(shadowOf(loading).getNextStartedActivity());
		// showedToast searches every toast shown, not only the latest.
		assertTrue(ShadowToast.showedToast("获取所有关键点失败"));
	}

	@Test
	public void testActivityShowsMsgbox() {
		test activity = Robolectric.buildActivity(test.class).setup().get();
		TextView msg = (TextView) ((android.view.ViewGroup) activity
				.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.msg), msg.getText().toString());
	}
}
