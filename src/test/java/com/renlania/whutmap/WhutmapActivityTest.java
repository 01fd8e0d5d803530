/*
 * Drives WhutmapActivity, opened from the launcher's intent near or away from campus, against the
 * served sample data and the logging AMap classes. It checks drawing, recolouring from settings,
 * the settings screen, search and grouped lists, walking routes, location fixes and the back key.
 * Most checks read the "AMap" log, whose marker ids follow the order markers were added to one
 * map, or the static MyData lists. Tests that need a worker thread's result pump the main looper
 * through waitFor until its dialog closes.
 */
package com.renlania.whutmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.renlania.sevice.MapDrawer;
import com.renlania.sevice.MyData;
import com.renlania.sevice.Mypoint;
import com.renlania.sevice.Mypoints;
import com.renlania.sevice.Myways;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WhutmapActivityTest {
	@Rule
	public final AppRun.Server server = new AppRun.Server();
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void drawsMarkerPerPointAndLinePerRoute() throws Exception {
		// Away from campus no walking routes exist, so the logged snippet is null.
		AppRun.openMap(AppRun.AWAY);
		List<String> log = AppRun.mapLog();
		assertTrue(log.contains("marker Marker1 added: 图书馆-马房山校区 / null, hue 30.0, at 30.516,114.3525"));
		assertTrue(log.contains("marker Marker5 added: 余区图书馆-余家头校区 / null, hue 30.0, at 30.6085,114.3545"));
		// There is one marker per sample point, numbered Marker1 to Marker5 in the order they were
		// added.
		assertEquals(5, MyData.markers.size());
		List<LatLng> wall = MyData.polylines.get(0).getPoints();
		List<LatLng> bus = MyData.polylines.get(1).getPoints();
		assertEquals(5, wall.size());
		// The wall route is a loop, so its line closes back on the first point; the open bus route
		// is drawn as given.
		assertEquals(wall.get(0).toString(), wall.get(4).toString());
		assertEquals(3, bus.size());
		assertFalse(bus.get(0).toString().equals(bus.get(2).toString()));
		// The activity also writes under the tag Umeng.
		assertTrue(ShadowLog.getLogsForTag("Umeng").size() > 0);
	}

	@Test
	public void resumeRecoloursFromSettings() throws Exception {
		ActivityController<WhutmapActivity> map = AppRun.openMap(AppRun.AWAY);
		// Values are strings, as ListPreference stores them, written to the file the activity
		// rereads on resume.
		map.get().getSharedPreferences("com.example.whutmap_preferences", 0).edit()
				.putString("color_loudong", "120").putString("color_weiqiang", "FF0000")
				.putString("weiqiang_alpha", "255").putString("color_xiaoche", "00AA00")
				.putString("xiaoche_alpha", "60").putString("locate_mode", "3")
				.putString("map_mode", "2").commit();
		map.pause().resume();
		List<String> log = AppRun.mapLog();
		// color_loudong sets the marker hue, here 120.
		assertTrue(log.contains("marker Marker5 icon hue 120.0"));
		// Alpha and colour combine into ARGB: 255 is FF, giving #FFFF0000, and 60 is 3C, giving
		// #3C00AA00.
		assertTrue(log.contains("line 1 colour #FFFF0000"));
		assertTrue(log.contains("line 2 colour #3C00AA00"));
		assertTrue(log.contains("map type 2"));
		assertTrue(log.contains("location type 3"));
	}

	@Test
	public void routeWhosePointsFailedToLoadIsNotDrawn() throws Exception {
		ActivityController<WhutmapActivity> map = AppRun.openMap(AppRun.AWAY);
		Myways ways = new Myways();
		ways.add(new Mypoints("校车"));// what MapServerData gives for a route whose request failed
		MapDrawer.画线(ways, ((MapView) map.get().findViewById(R.id.map)).getMap());
		map.pause().resume();
		// After the resume, MyData holds only the two sample lines, so the route with no points
		// added none.
		assertEquals(2, MyData.polylines.size());
	}

	@Test
	public void settingsButtonOpensScreenThatStoresWhereMapReads() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.AWAY).get();
		map.findViewById(R.id.setupButton).performClick();
		// The setup button starts the settings screen, which is built here from that same intent.
		Intent next = shadowOf(map).getNextStartedActivity();
		AndroidPreferenceDemoActivity settings = Robolectric
				.buildActivity(AndroidPreferenceDemoActivity.class, next).setup().get();
		((ListPreference) settings.findPreference("color_weiqiang")).setValue("0000FF");
		assertEquals("0000FF", map.getSharedPreferences("com.example.whutmap_preferences", 0)
				.getString("color_weiqiang", null));
	}

	@Test
	public void searchListsMatchesAndMaskHidesAll() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.AWAY).get();
		EditText search = (EditText) map.findViewById(R.id.search);
		ListView list = (ListView) map.findViewById(R.id.searchlist);
		View mask = map.findViewById(R.id.background);
		search.requestFocus();
		// Focus on the search field shows the mask over the map.
		assertEquals(View.VISIBLE, mask.getVisibility());
		search.setText("图书馆");
		// Two sample points contain 图书馆; row 1 is the one on the other campus.
		assertEquals(2, list.getAdapter().getCount());
		Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(1);
		assertEquals("余区图书馆", row.get("name"));
		assertEquals("余家头校区", row.get("xiaoqu"));
		// Away from campus, the distance column holds the text later shown as the info window's
		// snippet.
		assertEquals("余家头校区图书馆", row.get("distance"));
		list.performItemClick(null, 1, 1);
		// Marker6 is a new marker added for the pick, after the five drawn at start.
		assertTrue(AppRun.mapLog().contains("marker Marker6 info window: 余区图书馆 / 余家头校区图书馆"));
		search.setText("");
		// Empty text drops the adapter instead of leaving an empty one.
		assertNull(list.getAdapter());
		search.requestFocus();
		// A tap on the mask hides it and the list, and takes focus away from the field.
		mask.performClick();
		assertEquals(View.INVISIBLE, mask.getVisibility());
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertFalse(search.hasFocus());
	}

	@Test
	public void groupedListSelectsChildAwayWithCameraThere() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.AWAY).get();
		ExpandableListView groups = (ExpandableListView) map.findViewById(R.id.expandlist);
		assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
		assertEquals("余家头校区", groups.getExpandableListAdapter().getGroup(1));
		// Groups are campuses and children are the names of their points, here the first point of
		// the second campus.
		assertEquals("航海楼", groups.getExpandableListAdapter().getChild(1, 0));
		groups.expandGroup(1);
		// getFlatListPosition only finds a child of an expanded group, hence the expandGroup call
		// first.
		groups.performItemClick(null, groups.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(1, 0)), 0);
		List<String> log = AppRun.mapLog();
		assertTrue(log.contains("marker Marker6 added: 航海楼 / 航海学院, hue 240.0, at 30.61,114.353"));
		assertTrue(log.contains("marker Marker6 info window: 航海楼 / 航海学院"));
		// The camera move comes last, after the marker and its info window, at zoom 18.
		assertEquals("camera to 30.61,114.353 zoom 18.0", log.get(log.size() - 1));
	}

	@Test
	public void nearSelectionComputesRouteBehindDialogThenKeepsIt() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.NEAR).get();
		Mypoint point = MyData.关键点.get(1).get(0);
		// Clears the route the launcher computed, forcing a new computation behind a dialog.
		point.setWalkPath(null);
		map.选择指定楼栋(point);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		waitFor(dialog);
		// The route length in whole metres, as the info window text shows it.
		int metres = (int) point.getWalkPath().getDistance();
		List<String> log = AppRun.mapLog();
		assertTrue(log.contains("marker Marker6 info window: 航海楼 / 距离当前位置" + metres + "米"));
		assertTrue(log.get(log.size() - 1).startsWith("walk route added: " + metres + " m"));
		map.选择指定楼栋(point);
		// With the route kept, a second pick shows no new dialog; it adds Marker7, and the log
		// then holds a walk route removal.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
		log = AppRun.mapLog();
		assertTrue(log.contains("marker Marker7 info window: 航海楼 / 距离当前位置" + metres + "米"));
		assertTrue(log.contains("walk route removed"));
	}

	@Test
	public void markerClickShowsRouteNearAndInfoWindowOtherwise() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.NEAR).get();
		MyData.关键点.get(0).get(2).setWalkPath(null);
		// Near campus, a marker whose point has a route returns true after showing it; away from
		// campus it returns false and only opens the info window.
		assertTrue(map.onMarkerClick(MyData.markers.get(2)));
		waitFor(ShadowDialog.getLatestDialog());
		List<String> log = AppRun.mapLog();
		assertTrue(log.get(log.size() - 1).startsWith("marker Marker3 info window: 博学主楼-马房山校区 / 距离当前位置"));
		// The route is added before the info window opens.
		assertTrue(log.get(log.size() - 2).startsWith("walk route added"));
		Marker other = ((MapView) map.findViewById(R.id.map)).getMap()
				.addMarker(new MarkerOptions().title("x"));
		map.onMarkerClick(other);
		log = AppRun.mapLog();
		assertEquals("marker Marker6 info window: x / null", log.get(log.size() - 1));

		// A second map, away from campus, numbers its markers from Marker1 again.
		map = AppRun.openMap(AppRun.AWAY).get();
		assertFalse(map.onMarkerClick(MyData.markers.get(0)));
		log = AppRun.mapLog();
		assertEquals("marker Marker1 info window: 图书馆-马房山校区 / null", log.get(log.size() - 1));
	}

	@Test
	public void routeBeyondWalkingRangeFailsWithToast() throws Exception {
		Path data = folder.getRoot().toPath();
		for (String table : new String[] { "mapdata", "mapway" }) {
			Files.copy(Paths.get("stubs/mapserver/data", table + ".tsv"), data.resolve(table + ".tsv"));
		}
		// Appends a point at AWAY's coordinates on a third campus, far beyond walking range from
		// NEAR.
		Files.writeString(data.resolve("mapdata.tsv"), "北京楼\t\t116.4074\t39.9042\t北京校区\t1\n",
				StandardOpenOption.APPEND);
		// Restarts the server on a new port with these tables and repoints the proxy.
		server.serve(data.toString());
		WhutmapActivity map = AppRun.openMap(AppRun.NEAR).get();
		// The launch near campus leaves this far point with no path.
		assertNull(MyData.关键点.get(2).get(0).getWalkPath());
		// markers.get(5) is the sixth marker, the appended point.
		assertTrue(map.onMarkerClick(MyData.markers.get(5)));
		waitFor(ShadowDialog.getLatestDialog());
		assertTrue(ShadowToast.showedToast("计算步行结果失败"));
		assertFalse(AppRun.mapLog().toString().contains("walk route added"));
	}

	@Test
	public void locationFixesReachMapUntilPaused() throws Exception {
		ActivityController<WhutmapActivity> map = AppRun.openMap(AppRun.AWAY);
		fix(30.5, 114.3);
		assertTrue(AppRun.mapLog().contains("my location 30.5,114.3"));
		// Pausing the map turns locating off, so the next fix is not logged.
		map.pause();
		fix(30.6, 114.4);
		assertFalse(AppRun.mapLog().contains("my location 30.6,114.4"));
	}

	@Test
	public void backOnceShowsHint() throws Exception {
		WhutmapActivity map = AppRun.openMap(AppRun.AWAY).get();
		// One press only shows the hint, and the activity keeps running.
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(map.isFinishing());
	}

	private static void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(AppRun.locationManager()).simulateLocation(location);
		// idle() runs whatever is queued on the main looper, so the fix reaches the map before the
		// log is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the main looper until the worker thread's message has closed the dialog
	private static void waitFor(Dialog dialog) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 s; each round lets queued main-thread messages
		// run.
		for (int i = 0; i < 500 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
	}
}
