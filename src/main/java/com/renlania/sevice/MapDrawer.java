/*
 * Draws map markers for every point and one polyline per route onto an AMap, recolours those
 * overlays from saved preferences, and computes a walking route between two coordinates. Each
 * marker and polyline created here is appended to the shared lists in MyData, and 改颜色 walks those
 * same lists, so it recolours whatever was drawn earlier. 计算步行结果 blocks on a synchronous route
 * search; ThreadRatingBar calls it from its own thread, and a failed search falls back to a Toast
 * posted to the main looper.
 */
package com.renlania.sevice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

//Map绘制相关操作
public class MapDrawer {

	/**
	 * 在地图上打标记
	 */
	public static void 画标记(Myways myways, AMap aMap) {
		for (int i = 0; i < myways.getlength(); i++) {
			Mypoints mypoints = myways.get(i);
			for (int j = 0; j < mypoints.getlength(); j++) {
				Mypoint mypoint = mypoints.get(j);
				MarkerOptions markerOption = new MarkerOptions();
				markerOption.draggable(false);// 设置Marker不可拖动
				markerOption.setFlat(false);// 设置marker不平贴地图
				markerOption.title(mypoint.getNameString() + "-"
						+ mypoints.getPointsnameString());
				// Hue 30 is the starting colour; 改颜色 later replaces it with the "color_loudong"
				// preference, whose default is also "30".
				markerOption.icon(BitmapDescriptorFactory.defaultMarker(30));
				markerOption.position(new LatLng(mypoint.get纬度(), mypoint
						.get经度()));
				// Keeping the returned Marker is what lets 改颜色 recolour it later.
				MyData.markers.add(aMap.addMarker(markerOption));
			}
		}
	}

	/**
	 * 在地图上画线
	 */
	public static void 画线(Myways myways, AMap aMap) {
		for (int i = 0; i < myways.getlength(); i++) {// 依次遍历每条线路
			Mypoints mypoints = myways.get(i);
			// 取点失败的线路没有点，不画
			if (mypoints.getlength() == 0) {
				continue;
			}
			PolylineOptions polylineOption = new PolylineOptions();
			for (int j = 0; j < mypoints.getlength(); j++) {// 依次遍历每段线
				Mypoint mypoint = mypoints.get(j);
				polylineOption.add(new LatLng(mypoint.get纬度(), mypoint.get经度()));
			}
			// 如果是包围武理的线路多画一段
			if (mypoints.isBaowei()) {
				// Repeating the first point closes the ring, so its first and last points become
				// equal; 改颜色 relies on exactly that to pick the enclosing-line colour. Points
				// A,B,C become A,B,C,A.
				polylineOption.add(new LatLng(mypoints.get(0).get纬度(), mypoints.get(0)
						.get经度()));
			}
			MyData.polylines.add(aMap.addPolyline(polylineOption));
		}
	}

	// 重新根据设置改地图颜色
	public static void 改颜色(AMap aMap) {// 改坐标和路线颜色
		String color_all;
		int color_r;
		int color_g;
		int color_b;
		int color_a;
		SharedPreferences prefs = MyData.context.getSharedPreferences(
				"com.example.whutmap_preferences", Context.MODE_PRIVATE);
		for (int j = 0; j < MyData.markers.size(); j++) {
			MyData.markers.get(j)
					.setIcon(
							BitmapDescriptorFactory
									.defaultMarker(Float.valueOf(prefs
											.getString("color_loudong", "30"))));
		}
		boolean sameLatitude;
		boolean sameLongitude;
		for (int j = 0; j < MyData.polylines.size(); j++) {
			Polyline polyline = MyData.polylines.get(j);
			List<LatLng> points = polyline.getPoints();
			// A closed line (first point equal to last) gets the "weiqiang" colours and every
			// other line gets the "xiaoche" colours.
			sameLatitude = points.get(0).latitude == points.get(points.size() - 1).latitude;
			sameLongitude = points.get(0).longitude == points.get(points.size() - 1).longitude;
			if (sameLatitude && sameLongitude) {
				color_all = prefs.getString("color_weiqiang", "123456");
				// The colour preference is read as hex digit pairs at offsets 0, 2 and 4 for red,
				// green and blue. Alpha is a decimal string, default "180", and Color.argb expects
				// 0 to 255 for each part.
				color_r = Integer.valueOf(
						StringUtil.取文本中间(color_all, 0, 2), 16);
				color_g = Integer.valueOf(
						StringUtil.取文本中间(color_all, 2, 2), 16);
				color_b = Integer.valueOf(
						StringUtil.取文本中间(color_all, 4, 2), 16);
				color_a = Integer.valueOf(prefs.getString("weiqiang_alpha",
						"180"));
				polyline.setColor(Color.argb(color_a, color_r, color_g, color_b));
			} else {
				color_all = prefs.getString("color_xiaoche", "123456");
				color_r = Integer.valueOf(
						StringUtil.取文本中间(color_all, 0, 2), 16);
				color_g = Integer.valueOf(
						StringUtil.取文本中间(color_all, 2, 2), 16);
				color_b = Integer.valueOf(
						StringUtil.取文本中间(color_all, 4, 2), 16);
				color_a = Integer.valueOf(prefs
						.getString("xiaoche_alpha", "180"));
				polyline.setColor(Color.argb(color_a, color_r, color_g, color_b));
			}

		}
	}

	/**
	 * 开始搜索路径规划方案
	 */
	public static WalkPath 计算步行结果(double startLongitude,
			double startLatitude, double endLongitude, double endLatitude,
			Context context) {
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatitude,
				startLongitude), new LatLonPoint(endLatitude, endLongitude));
		RouteSearch mRouteSearch = new RouteSearch(context);
		RouteSearch.WalkRouteQuery mWalkQuery = new RouteSearch.WalkRouteQuery(fromAndTo,
				1);
		try {
			WalkRouteResult walkRouteResult = mRouteSearch
					.calculateWalkRoute(mWalkQuery);// 计算步行结果
			List<WalkPath> walkpaths = walkRouteResult.getPaths();
			if (walkpaths.size() > 0) {
				// Only the first candidate path is used.
				return walkpaths.get(0);
			}
		} catch (AMapException e) {
			e.printStackTrace();
			// 本方法在子线程中运行，Toast交给主线程显示
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "计算步行结果失败",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
		// Reached when the search fails or returns no paths, so callers get null and must handle
		// it.
		return null;
	}
}
