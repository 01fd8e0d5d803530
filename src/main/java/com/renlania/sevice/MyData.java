/*
 * Static state shared across the app: the context used for preferences and route search, the
 * current position, the loaded point and route data, and the overlay lists that MapDrawer fills
 * and recolours.
 */
package com.renlania.sevice;

import android.content.Context;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

//Map的数据
public class MyData {
	/**
	 * 改颜色 and ThreadRatingBar read this, so it must be set before they run.
	 */
	public static Context context;

	public static double 当前经度 = 0;
	public static double 当前纬度 = 0;
	public static boolean 是否在武理周边 = false;
	public static Myways 关键点;// 地图上现有的关键点数据
	public static Myways 路线;// 地图上现有的线路数据
	public static List<Polyline> polylines = new ArrayList<Polyline>();
	public static List<Marker> markers = new ArrayList<Marker>();

}
