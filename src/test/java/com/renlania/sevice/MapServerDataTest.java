/*
 * Checks what MapServerData makes of the sample data served for each test: campus names, the
 * version text, routes in point order with their loop flag, and points grouped by campus. With the
 * server stopped, it checks that the loaders give null and a toast while the version read gives an
 * empty string.
 */
package com.renlania.sevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlania.whutmap.AppRun;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapServerDataTest {
	@Rule
	public final AppRun.Server server = new AppRun.Server();

	@Before
	public void setUp() {
		// The failure toasts are shown through this context.
		MapServerData.setContext(RuntimeEnvironment.getApplication());
	}

	@Test
	public void campusesAndVersion() {
		assertArrayEquals(new String[] { "马房山校区", "余家头校区" }, MapServerData.获取校区());
		assertEquals("[{\"app_name\":\"whutmap\",\"version\":\"1.1\"}]", MapServerData.取更新版本信息());
	}

	@Test
	public void linesKeepPointOrderAndLoopFlagOfFirstRow() {
		Myways ways = MapServerData.获取所有线路名();
		assertEquals(2, ways.getlength());
		assertEquals("马房山围墙", ways.get(0).getPointsnameString());
		assertTrue(ways.get(0).isBaowei());
		assertEquals("西南角", ways.get(0).get(3).getNameString());
		assertEquals(114.362, ways.get(0).get(1).get经度(), 0);
		assertEquals(false, ways.get(1).isBaowei());
		assertEquals(3, ways.get(1).getlength());
	}

	@Test
	public void pointsGroupedByCampus() {
		Myways points = MapServerData.获取所有关键点();
		assertEquals(2, points.getlength());
		assertEquals("马房山校区", points.get(0).getPointsnameString());
		assertEquals(3, points.get(0).getlength());
		// Content is kept exactly as served, quotes included.
		assertEquals("\"教学楼\"", points.get(0).get(2).getContentString());
		assertEquals(30.61, points.get(1).get(0).get纬度(), 0);
		assertEquals("余区图书馆", points.get(1).get(1).getNameString());
	}

	@Test
	public void nothingAnsweringGivesNullAndToastOrEmptyVersion() {
		// stop(0) closes the server at once, so every request through the proxy port fails.
		server.http.stop(0);
		assertNull(MapServerData.获取校区());
		assertEquals("获取校区失败", ShadowToast.getTextOfLatestToast());
		assertNull(MapServerData.获取所有线路名());
		assertNull(MapServerData.获取所有关键点());
		// Unlike the other loaders, a failed version read gives an empty string, not null.
		assertEquals("", MapServerData.取更新版本信息());
	}
}
