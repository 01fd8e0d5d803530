/*
 * Shows a map with drawn markers and lines, a search box, and a grouped list of points, and draws
 * walking routes from the current position to a chosen point. onCreate wires the views, reads the
 * point groups (mywayDian) and lines (mywayXian) from MyData, and then builds the map and the
 * grouped list. onResume reapplies location and map-type preferences. A point picked from search
 * results, the grouped list or a map marker ends in 选择指定楼栋 or onMarkerClick; when MyData.是否在武理周边
 * is set, these draw a walking route that is cached on the Mypoint. If no route is cached yet, the
 * 线程_ fields carry the request to run() on a worker thread, and handler finishes the UI work on
 * the main thread.
 */
package com.renlania.whutmap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.umeng.update.UmengUpdateAgent;
import com.renlania.sevice.MyData;
import com.renlania.sevice.Mypoint;
import com.renlania.sevice.Mypoints;
import com.renlania.sevice.Myways;
import com.renlania.sevice.MapServerData;
import com.renlania.sevice.StringUtil;
import com.renlania.sevice.MapDrawer;

import java.util.List;
import java.util.Map;

/**
 * LocationSource lets the map call activate/deactivate, AMapLocationListener receives the fixes,
 * and Runnable is the body of the route worker thread.
 */
public class WhutmapActivity extends Activity implements LocationSource,
		AMapLocationListener, AMap.OnMarkerClickListener, Runnable {
	private EditText 搜索编辑框;// 搜索框内容
	private ExpandableListView 分组列表框;// 分组显示的所有楼栋
	private Button 按钮设置;
	private ListView 搜索列表框;
	private LinearLayout 半透明背景蒙版;
	private Mypoints 搜索框搜索结果;
	private MapView mapView;
	/**
	 * The marker added by a selection; the old one is destroyed before each new one is added, so
	 * at most one exists.
	 */
	private Marker currenMarker = null;
	private AMap aMap;
	/**
	 * The only route overlay on the map; 画步行路线 removes it before adding the next.
	 */
	private WalkRouteOverlay walkRouteOverlay = null;
	// 关键点
	private Myways mywayDian;
	// 路线
	private Myways mywayXian;
	/**
	 * Time of the last Back press in milliseconds; starting at 0 makes the first press always show
	 * the toast.
	 */
	private long exitTime = 0;
	private ProgressDialog progressDialog;
	private OnLocationChangedListener mListener;
	/**
	 * Set once markers and lines are drawn; onResume checks it before calling MapDrawer.改颜色.
	 */
	private boolean 是否改颜色 = false;
	private LocationManagerProxy mAMapLocationManager;
	/**
	 * 1 means the request came from onMarkerClick, and 2 means it came from 选择指定楼栋; handler
	 * switches on it.
	 */
	private int 线程_标记;
	/**
	 * These fields are written on the main thread just before the worker starts and are read by
	 * run() and handler, so only one lookup may be in flight at a time.
	 */
	private Marker 线程_标记点;
	private Mypoint 线程_mypoint;
	private MarkerOptions 线程_markerOptions;
	/**
	 * Result of the worker; null when the route computation failed, in which case handler only
	 * dismisses the dialog.
	 */
	private WalkPath 线程_路线;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t shows the toast and stores t; a second press at t+1500 exits,
			// while one at t+2500 shows the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Back always returns true, so the default key handling never finishes the activity on
			// its own.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mapView = findViewById(R.id.map);
		// Must run before init地图 calls mapView.getMap().
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		// 取出数据
		mywayDian = MyData.关键点;
		mywayXian = MyData.路线;
		// Stored for run(), which passes MyData.context to MapDrawer.计算步行结果 from the worker
		// thread.
		MyData.context = this;
		// 友盟更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		搜索编辑框 = findViewById(R.id.search);
		分组列表框 = findViewById(R.id.expandlist);
		半透明背景蒙版 = findViewById(R.id.background);
		搜索列表框 = findViewById(R.id.searchlist);
		按钮设置 = findViewById(R.id.setupButton);
		// 设置按钮监听
		按钮设置.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WhutmapActivity.this,
						AndroidPreferenceDemoActivity.class);
				startActivity(intent);
			}
		});
		// 搜索列表点击监听
		搜索列表框.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes 搜索框搜索结果, which afterTextChanged replaces together with the
				// adapter, so rows and points stay in step.
				选择指定楼栋(搜索框搜索结果.get(position));
			}
		});

		半透明背景蒙版.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				搜索框失去焦点();
			}
		});
		// 搜索框失去获得焦点事件
		搜索编辑框.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Only gaining focus is handled here; hiding goes through 搜索框失去焦点, called from a
				// mask click or a selection.
				if (hasFocus) {
					搜索框获得焦点();
				}
			}
		});
		// 搜索框文本改变事件
		搜索编辑框.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text detaches the adapter so the result list shows nothing instead of
				// running a search.
				if (!s.toString().equals("")) {
					搜索框搜索结果 = 搜索指定关键点(mywayDian, s.toString());
					// 把搜索的点集合放入list集合
					List<Map<String, Object>> listItems = MapServerData
							.点集到列表集合(搜索框搜索结果);
					// The keys must match those produced by MapServerData.点集到列表集合, and each feeds
					// the TextView at the same index in simple_item.
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							WhutmapActivity.this,
							listItems,
							R.layout.simple_item,
							new String[] { "name", "xiaoqu", "distance" },
							new int[] { R.id.name, R.id.xiaoqu, R.id.distance });
					搜索列表框.setAdapter(simpleAdapter);
				} else {
					搜索列表框.setAdapter(null);
				}
			}
		});
		init地图();
		init分组列表框();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Linear scan of every point in every group, keeping group order and then point order; a point
	 * matches when StringUtil.寻找文本 returns anything but -1 for the text in its name, searched from
	 * position 0.
	 */
	public Mypoints 搜索指定关键点(Myways 点集之集, String 待搜索文本) {
		Mypoints outmypoints = new Mypoints();
		for (int i = 0; i < 点集之集.getlength(); i++) {
			// 获取点集集合中的指定点集
			Mypoints mypoints = 点集之集.get(i);
			for (int j = 0; j < mypoints.getlength(); j++) {
				// 获取点集中的每个具体点，把点的Name字段值拿出来与搜索框里的内容匹配
				// 若包含，就添加到搜索列表集合中
				Mypoint mypoint = mypoints.get(j);
				if (StringUtil.寻找文本(mypoint.getNameString(), 待搜索文本, 0) != -1) {
					outmypoints.add(mypoint);
				}
			}
		}
		return outmypoints;
	}

	public void 搜索框获得焦点() {
		半透明背景蒙版.setVisibility(View.VISIBLE);
		WindowManager winManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The screen height is the start offset, so the grouped list slides up from below the
		// screen over 400 ms.
		int height = winManager.getDefaultDisplay().getHeight();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		移动特效(分组列表框, 0, 0, height, 0, 400);
		// Margins in pixels: 40 on each side and 200 at the bottom.
		lp.setMargins(40, 0, 40, 200);
		分组列表框.setLayoutParams(lp);
		分组列表框.setVisibility(View.VISIBLE);
		搜索列表框.setVisibility(View.VISIBLE);
	}

	public void 搜索框失去焦点() {
		// Clearing focus lets the next tap on the box fire onFocusChange with hasFocus true again.
		搜索编辑框.clearFocus();
		半透明背景蒙版.setVisibility(View.INVISIBLE);
		分组列表框.setVisibility(View.INVISIBLE);
		搜索列表框.setVisibility(View.INVISIBLE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard that the search box opened.
		imm.hideSoftInputFromWindow(搜索编辑框.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 移动特效
	 * 
	 * @param view
	 *            被移动的view
	 * @param fromX
	 *            移动初始的位置
	 * @param toX
	 *            移动结束后的位置
	 * @param fromY
	 *            移动初始的位置
	 * @param toY
	 *            移动结束后的位置
	 * @param durationMillis
	 *            时间
	 */
	public static void 移动特效(View view, float fromX, float toX, float fromY,
			float toY, long durationMillis) {
		// With fill disabled, the view is drawn at its own layout position once the slide ends;
		// the animation never moves the view itself.
		AnimationSet as = new AnimationSet(true);
		TranslateAnimation ta = new TranslateAnimation(fromX, toX, fromY, toY);
		ta.setFillAfter(false);
		ta.setFillBefore(false);
		ta.setDuration(durationMillis);
		as.addAnimation(ta);
		as.setFillAfter(false);
		as.setFillBefore(false);
		view.startAnimation(as);
	}

	/** 开始初始化地图 */
	private void init地图() {
		// Guard so the markers and lines are drawn only once per activity instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			MapDrawer.画标记(mywayDian, aMap);// 画标记点
			MapDrawer.画线(mywayXian, aMap);// 画线
			是否改颜色 = true;
			aMap.setLocationSource(this);// 设置定位监听
			aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
			aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
			aMap.setMapTextZIndex(2);// 设置标注文字图层的z轴高度
			aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
			UiSettings uiSettings = aMap.getUiSettings();
			uiSettings.setTiltGesturesEnabled(true);// 设置倾斜
			uiSettings.setScaleControlsEnabled(true);
			uiSettings.setCompassEnabled(true);
			// Marker taps are routed to onMarkerClick.
			aMap.setOnMarkerClickListener(this);
		}
	}

	/** 生成自定义分组列表 */
	private void init分组列表框() {
		// 实例化一个扩展列表的适配器
		ExpandableListAdapter adapter = new BaseExpandableListAdapter() {
			@Override
			public boolean isChildSelectable(int groupPosition, int childPosition) {
				return true;
			}

			@Override
			public boolean hasStableIds() {
				return true;
			}

			// 返回“组”视图对象
			@Override
			public View getGroupView(int groupPosition, boolean isExpanded,
					View convertView, ViewGroup parent) {
				LinearLayout ll = new LinearLayout(WhutmapActivity.this);
				ll.setOrientation(LinearLayout.HORIZONTAL);// 设置线性布局水平方向
				ImageView logo = new ImageView(WhutmapActivity.this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						40, 40);
				layoutParams.setMargins(10, 20, 10, 20);
				logo.setLayoutParams(layoutParams);
				ll.addView(logo);
				TextView textView = getTextView();
				textView.setText(getGroup(groupPosition).toString());
				ll.addView(textView);
				return ll;
			}

			private TextView getTextView() {
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, 64);
				TextView textView = new TextView(WhutmapActivity.this);
				textView.setLayoutParams(lp);
				textView.setGravity(Gravity.CENTER_VERTICAL
						| Gravity.LEFT);
				textView.setPadding(36, 0, 0, 0);
				textView.setTextSize(20);
				return textView;
			}

			@Override
			public long getGroupId(int groupPosition) {
				return groupPosition;
			}

			// 取组的数量
			@Override
			public int getGroupCount() {
				// Reads mywayDian on every call: group i is point set i, and its children are that
				// set's points.
				return mywayDian.getlength();
			}

			// 取指定组
			@Override
			public Object getGroup(int groupPosition) {
				return mywayDian.get(groupPosition).getPointsnameString();

			}

			// 取指定分组下的子对象数量
			@Override
			public int getChildrenCount(int groupPosition) {
				return mywayDian.get(groupPosition).getlength();
			}

			// 返回指定分组下的指定子对象视图
			@Override
			public View getChildView(int groupPosition, int childPosition,
					boolean isLastChild, View convertView, ViewGroup parent) {
				TextView textView = getTextView();
				textView.setText(getChild(groupPosition, childPosition)
						.toString());
				return textView;
			}

			@Override
			public long getChildId(int groupPosition, int childPosition) {
				return childPosition;
			}

			// 取指定分组下的指定子对象名称
			@Override
			public Object getChild(int groupPosition, int childPosition) {
				return mywayDian.get(groupPosition).get(childPosition)
						.getNameString();
			}

		};
		// 实例化一个自可扩充的列表组件对象
		ExpandableListView expandableListView = findViewById(R.id.expandlist);
		// 设置适配器
		expandableListView.setAdapter(adapter);
		expandableListView
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// Returning true consumes the click after selecting the point.
						选择指定楼栋(mywayDian.get(groupPosition).get(
								childPosition));
						return true;
					}
				});
	}

	/**
	 * 选择指定楼栋
	 * 
	 * @param mypoint
	 */
	public void 选择指定楼栋(Mypoint mypoint) {
		// 定义一个MarkerOptions对象核心大小与aMap的标记一样
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.draggable(false);// 设置Marker否可拖动
		markerOptions.setFlat(true);
		markerOptions.title(mypoint.getNameString());
		markerOptions.snippet(mypoint.getContentString());
		// 设置Marker点的背景图片
		markerOptions.icon(BitmapDescriptorFactory.defaultMarker(240));
		// 设置标记位置
		markerOptions.position(new LatLng(mypoint.get纬度(), mypoint.get经度()));
		// Without the flag, only the marker and camera move are shown, with the point's content as
		// snippet; with it, a walking route is drawn and the snippet becomes the distance.
		if (!MyData.是否在武理周边) {
			if (currenMarker != null) {
				currenMarker.destroy();
			}
			currenMarker = aMap.addMarker(markerOptions);
			currenMarker.setToTop();// 显示在当前页面的最上面
			currenMarker.showInfoWindow();// 显示信息窗口
			搜索框失去焦点();
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mypoint
					.get纬度(), mypoint.get经度()), 18));

		} else {
			if (mypoint.getWalkPath() == null) {
				// The dialog cannot be cancelled and covers the screen, so no second lookup can
				// overwrite the 线程_ fields while the worker runs.
				progressDialog = ProgressDialog.show(this, "请稍后", "正在获取..",
						true, false);
				Thread thread = new Thread(this);
				// The fields are assigned before start(), so run() sees them.
				线程_markerOptions = markerOptions;
				线程_mypoint = mypoint;
				线程_标记 = 2;
				thread.start();
			} else {
				// The distance is truncated to whole meters, e.g. 356.8 becomes "距离当前位置356米".
				markerOptions.snippet("距离当前位置"
						+ String.valueOf((int) mypoint.getWalkPath()
								.getDistance()) + "米");
				if (currenMarker != null) {
					currenMarker.destroy();
				}
				currenMarker = aMap.addMarker(markerOptions);
				currenMarker.setToTop();// 显示在当前页面的最上面
				currenMarker.showInfoWindow();// 显示信息窗口
				搜索框失去焦点();
				aMap.moveCamera(CameraUpdateFactory
						.newLatLngZoom(new LatLng(mypoint.get纬度(), mypoint
								.get经度()), 18));
				画步行路线(mypoint);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// onCreate has already run init地图 by now, so aMap is set and the flag is true.
		if (是否改颜色) {
			MapDrawer.改颜色(aMap);
		}
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		SharedPreferences preferences = getSharedPreferences(
				"com.example.whutmap_preferences", MODE_PRIVATE);
		// Both preferences are stored as strings; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException, and a missing one falls back to "1".
		aMap.setMyLocationType(Integer.valueOf(preferences.getString(
				"locate_mode", "1")));
		aMap.setMapType(Integer.valueOf(preferences.getString("map_mode", "1")));
		// The camera is tilted to 45 degrees on every resume.
		aMap.moveCamera(CameraUpdateFactory.changeTilt(45));
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Forwards each fix to the map's listener so its location layer follows the device.
		if (mListener != null && aLocation != null) {
			mListener.onLocationChanged(aLocation);// 显示系统小蓝点
		}
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// A single manager is created; a repeated activate only swaps the listener. Updates are
		// requested every 3000 ms or 10 m from the "lbs" provider.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			mAMapLocationManager.requestLocationData(
					"lbs", 3000, 10, this);
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// Releases the manager and nulls it so a later activate builds a fresh one.
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destroy();
		}
		mAMapLocationManager = null;
	}

	/**
	 * marker被点击调用的函数
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the map's default click handling on as well; the other branch
		// returns true to take the click over.
		if (!MyData.是否在武理周边) {
			marker.showInfoWindow();
			return false;
		} else {
			// Markers added later by 选择指定楼栋 can have ids past the total point count, and then
			// MarkerToPoint returns null.
			Mypoint mypoint = MarkerToPoint(marker, MyData.关键点);
			if (mypoint == null) {
				// 不对应任何关键点的标记只显示信息窗口
				marker.showInfoWindow();
			} else if (mypoint.getWalkPath() == null) {
				progressDialog = ProgressDialog.show(this, "请稍后", "正在获取..",
						true, false);
				Thread thread = new Thread(this);
				线程_标记点 = marker;
				线程_mypoint = mypoint;
				线程_标记 = 1;
				thread.start();
			} else {
				marker.setSnippet("距离当前位置"
						+ String.valueOf((int) mypoint.getWalkPath()
								.getDistance()) + "米");
				画步行路线(mypoint);
				marker.showInfoWindow();
			}
			return true;
		}

	}

	public void 画步行路线(Mypoint mypoint) {
		if (walkRouteOverlay != null) {
			// Only one route is kept on the map at a time.
			walkRouteOverlay.removeFromMap();
		}
		// The route starts at MyData's current coordinates and ends at the point.
		walkRouteOverlay = new WalkRouteOverlay(this, aMap,
				mypoint.getWalkPath(), new LatLonPoint(MyData.当前纬度,
						MyData.当前经度), new LatLonPoint(mypoint.get纬度(),
						mypoint.get经度()));
		walkRouteOverlay.addToMap();
	}

	/**
	 * 把marker转变为mypoint
	 * 
	 * @param marker
	 * @param myways
	 * @return
	 */
	public Mypoint MarkerToPoint(Marker marker, Myways myways) {
		// 获取id值
		int id = Integer.valueOf(StringUtil.子文本替换(marker.getId(), "Marker",
				""));
		// The marker id, stripped of "Marker" and parsed, is made 0-based; a remainder that is not
		// a number makes Integer.valueOf throw.
		id--;
		// The index is mapped through groups in order, which matches only if markers were numbered
		// in that same group-then-point order. Example: with groups of 3 and 5, "Marker5" gives 4;
		// 4 ≥ 3 leaves 1, which picks group 1, item 1. An index past every group returns null.
		for (int i = 0; i < myways.getlength(); i++) {
			if (id < myways.get(i).getlength()) {
				return myways.get(i).get(id);
			} else {
				id -= myways.get(i).getlength();
			}
		}
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	// 子线程
	@Override
	public void run() {
		// Runs on the worker thread, using the current position stored in MyData as the start.
		线程_路线 = MapDrawer.计算步行结果(MyData.当前经度, MyData.当前纬度, 线程_mypoint
				.get经度(), 线程_mypoint.get纬度(), MyData.context);
		// Caches the route on the point so later selections of it skip the worker.
		线程_mypoint.setWalkPath(线程_路线);
		// handler was created on the main thread with the activity, so handleMessage runs there
		// and may touch the views.
		handler.sendEmptyMessage(0);
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			// 计算失败时已由Toast提示，没有路线可画
			if (线程_路线 == null) {
				return;
			}
			// Repeats the cached-route branch of onMarkerClick (1) or 选择指定楼栋 (2), now that the
			// path exists.
			switch (线程_标记) {
			case 1:
				线程_标记点.setSnippet("距离当前位置"
						+ String.valueOf((int) 线程_mypoint.getWalkPath()
								.getDistance()) + "米");
				画步行路线(线程_mypoint);
				线程_标记点.showInfoWindow();
				break;
			case 2:
				线程_markerOptions.snippet("距离当前位置"
						+ String.valueOf((int) 线程_mypoint.getWalkPath().getDistance())
						+ "米");
				if (currenMarker != null) {
					currenMarker.destroy();
				}
				currenMarker = aMap.addMarker(线程_markerOptions);
				currenMarker.setToTop();// 显示在当前页面的最上面
				currenMarker.showInfoWindow();// 显示信息窗口
				搜索框失去焦点();
				aMap.moveCamera(CameraUpdateFactory
						.newLatLngZoom(new LatLng(线程_mypoint.get纬度(), 线程_mypoint
								.get经度()), 18));
				画步行路线(线程_mypoint);
				break;
			default:
				break;
			}
		}
	};
}
