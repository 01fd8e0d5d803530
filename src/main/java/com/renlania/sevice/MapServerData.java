/*
 * Loads campus names, routes with their points, and key points from a fixed HTTP server through
 * Pageservice.getHtml. Each reply is cut on "},{" into records, and single fields are pulled out
 * with StringUtil.json instead of a full JSON parse. Most failures are caught, printed and shown
 * as a Toast through the context stored by setContext, so setContext has to be called before any
 * fetch. Also turns a point set into rows for a SimpleAdapter.
 */
package com.renlania.sevice;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务器Map的相关操作
public class MapServerData {

	/**
	 * Used only for failure Toasts; it stays null until setContext runs.
	 */
	private static Context allcontext;

	public static void setContext(Context context) {
		allcontext = context;
	}

	// 获取所有校区
	public static String[] 获取校区() {
		String reply = "";
		try {
			reply = Pageservice
					.getHtml("http://mapserver.example/whutmap/mapway_list.php?list=xiaoqu&table=mapdata");
			Log.e("mapway", reply);
			// Splitting on "},{" separates the objects of the returned array, so each piece still
			// contains its own "xiaoqu" field.
			String[] records = StringUtil.分割文本(reply, "},{");
			for (int i = 0; i < records.length; i++) {
				records[i] = StringUtil.json(records[i], "xiaoqu");
			}
			return records;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(allcontext, "获取校区失败", Toast.LENGTH_SHORT).show();
		}
		return null;
	}

	// 获取所有线路名
	public static Myways 获取所有线路名() {
		Myways myways = new Myways();
		String reply = "";
		String[] records;

		try {
			reply = Pageservice
					.getHtml("http://mapserver.example/whutmap/mapway_list.php?list=car&table=mapway");
			Log.e("mapway", reply);
			records = StringUtil.分割文本(reply, "},{");
			for (int i = 0; i < records.length; i++) {
				records[i] = StringUtil.json(records[i], "car");
			}
			if (records.length != 0) {
				for (String mapway : records) {
					// Each route name costs one more request, because getwayMypoints fetches that
					// route's points separately.
					myways.add(getwayMypoints(mapway));
				}
			}
			return myways;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(allcontext, "获取所有线路名失败", Toast.LENGTH_SHORT).show();
		}
		return null;
	}

	private static Mypoints getwayMypoints(String way) {
		Mypoints mypoints = new Mypoints();
		String reply = "";
		try {
			reply = Pageservice
					.getHtml("http://mapserver.example/whutmap/mapway_select.php?car="
							+ StringUtil.URL编码(way, "utf-8"));
			Log.e("mapway", reply);
			String[] records = StringUtil.分割文本(reply, "},{");
			// The enclosing flag is read from the first record only and applies to the whole
			// route.
			boolean baowei = StringUtil.json(records[0], "baowei").equals("1");
			// This replaces the empty set created above. If the request fails before this point,
			// an unnamed empty set is returned, and 画线 skips it.
			mypoints = new Mypoints(way, baowei);
			for (String record : records) {
				// jingdu fills the 经度 argument and weidu fills 纬度, following the constructor
				// order; the style is fixed at "1".
				Mypoint mypoint = new Mypoint(StringUtil.json(record,
						"point"), "", Double.valueOf(StringUtil.json(record,
						"jingdu")), Double.valueOf(StringUtil.json(record,
						"weidu")), "", "1");
				mypoints.add(mypoint);
			}
			return mypoints;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(allcontext, "getwayMypoints失败", Toast.LENGTH_SHORT).show();
		}
		return mypoints;
	}

	// 获取所有关键点
	public static Myways 获取所有关键点() {
		Myways myways = new Myways();
		String reply = "";
		Mypoints mpoints = new Mypoints();
		String lastCampus = "";
		try {
			Log.e("aa", "aa");
			reply = Pageservice
					.getHtml("http://mapserver.example/whutmap/mapdata_select.php");
			Log.e("zz", reply);
			String[] records = StringUtil.分割文本(reply, "},{");
			for (String mapdata : records) {

				Mypoint mypoint = new Mypoint(
						StringUtil.json(mapdata, "name"), StringUtil.json(
								mapdata, "content"), Double.valueOf(StringUtil
								.json(mapdata, "jingdu")), Double
								.valueOf(StringUtil.json(mapdata, "weidu")),
						StringUtil.json(mapdata, "xiaoqu"), StringUtil.json(
								mapdata, "style"));
				// Grouping only compares a record with the one before it, so records must arrive
				// sorted by campus. Campuses A,A,B,A give three groups: [A,A], [B], [A].
				boolean sameCampus = mypoint.get校区().equals(lastCampus);
				if (!sameCampus) {
					lastCampus = mypoint.get校区();
					mpoints = new Mypoints(mypoint.get校区());
				}
				mpoints.add(mypoint);
				if (!sameCampus) {
					// The group is added once, when it is created. Later points still show up in
					// it because myways holds the same object.
					myways.add(mpoints);
				}

			}
			Log.e("qq", "zz");
			return myways;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(allcontext, "获取所有关键点失败", Toast.LENGTH_SHORT).show();
			Log.e("qq", "qq");
			return null;
		}
	}

	// 将点集转成SimpleAdapter的listItems
	public static List<Map<String, Object>> 点集到列表集合(Mypoints 点集) {
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		Mypoint mPoint;
		Map<String, Object> listItem;

		for (int i = 0; i < 点集.getlength(); i++) {
			mPoint = 点集.get(i);
			listItem = new HashMap<String, Object>();
			listItem.put("name", mPoint.getNameString());
			listItem.put("xiaoqu", mPoint.get校区());
			// The description is shown under the "distance" key.
			listItem.put("distance", mPoint.getContentString());
			listItems.add(listItem);
		}
		return listItems;// 放入适配器
	}

	// 获取服务器上的版本信息，失败时返回空串
	public static String 取更新版本信息() {
		String reply = "";
		try {
			reply = Pageservice
					.getHtml("http://mapserver.example/whutmap/mapversion_select.php?app_name=whutmap");

		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure this returns the empty string, with no Toast.
		return reply;
	}

}
