/*
 * Named, ordered list of points that forms one route or one campus group. It carries a flag that
 * makes MapDrawer close the line back to its first point. The setters are private, so the name and
 * flag can only be set through a constructor.
 */
package com.renlania.sevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//线路
public class Mypoints implements Serializable {
	private static final long serialVersionUID = -1019486212801561818L;
	private String pointsnameString;
	private boolean baowei;
	private List<Mypoint> mypoints = new ArrayList<Mypoint>();

	/**
	 * Leaves the name null and the flag false.
	 */
	public Mypoints() {
		super();
	}

	public Mypoints(String 点集名称) {
		super();
		this.setPointsnameString(点集名称);
	}

	public Mypoints(String 点集名称, boolean 是否包围) {
		super();
		this.setPointsnameString(点集名称);
		this.setBaowei(是否包围);
	}

	public String getPointsnameString() {
		return pointsnameString;
	}

	private void setPointsnameString(String pointsnameString) {
		this.pointsnameString = pointsnameString;
	}

	public boolean isBaowei() {
		return baowei;
	}

	private void setBaowei(boolean baowei) {
		this.baowei = baowei;
	}

	public Mypoint get(int i) {
		// An out-of-range index returns null instead of throwing, so get(0) on an empty set gives
		// null. Callers check getlength first.
		return i >= 0 && i < mypoints.size() ? mypoints.get(i) : null;
	}

	public boolean add(Mypoint mypoint) {
		return mypoints.add(mypoint);
	}

	public int getlength() {
		return mypoints.size();
	}

}
