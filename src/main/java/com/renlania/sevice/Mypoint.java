/*
 * Serializable record for one named map point: a description, coordinates, a campus, a style
 * string, and an optional walking route to it.
 */
package com.renlania.sevice;

import com.amap.api.services.route.WalkPath;

import java.io.Serializable;

//标记点
public class Mypoint implements Serializable {
	private static final long serialVersionUID = 7520236572005877262L;
	/**
	 * Stays null until ThreadRatingBar stores a result, and remains null when that route search
	 * failed.
	 */
	private WalkPath walkPath = null;
	private String contentString;// 描述
	private String nameString;// 标点名称
	/**
	 * The coordinates are boxed, so a null value throws NullPointerException when MapDrawer
	 * unboxes it into a LatLng.
	 */
	private Double 经度;
	private Double 纬度;
	private String 校区;
	private String 颜色;

	/**
	 * The order is 经度 then 纬度, while LatLng takes 纬度 first, so MapDrawer passes get纬度() before
	 * get经度().
	 */
	public Mypoint(String 楼栋名称, String 描述, Double 经度, Double 纬度, String 校区,
			String 颜色) {
		super();
		this.contentString = 描述;
		this.nameString = 楼栋名称;
		this.经度 = 经度;
		this.纬度 = 纬度;
		this.校区 = 校区;
		this.颜色 = 颜色;
	}

	public WalkPath getWalkPath() {
		return walkPath;
	}

	public void setWalkPath(WalkPath walkPath) {
		this.walkPath = walkPath;
	}

	public String getNameString() {
		return nameString;
	}

	public void setNameString(String nameString) {
		this.nameString = nameString;
	}

	public String getContentString() {
		return contentString;
	}

	public void setContentString(String contentString) {
		this.contentString = contentString;
	}

	public Double get经度() {
		return 经度;
	}

	public void set经度(Double 经度) {
		this.经度 = 经度;
	}

	public Double get纬度() {
		return 纬度;
	}

	public void set纬度(Double 纬度) {
		this.纬度 = 纬度;
	}

	public String get校区() {
		return 校区;
	}

	public void set校区(String 校区) {
		this.校区 = 校区;
	}

	public String get颜色() {
		return 颜色;
	}

	public void set颜色(String 颜色) {
		this.颜色 = 颜色;
	}

}
