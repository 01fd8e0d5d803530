/*
 * Ordered list of point sets, routes or campus groups, with bounds-checked access and a total
 * point count.
 */
package com.renlania.sevice;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//线路集合
public class Myways implements Serializable {
	private static final long serialVersionUID = -8147132223325694454L;
	private List<Mypoints> ways = new ArrayList<Mypoints>();

	/**
	 * Sums the point counts of all sets, so sets of 3 and 4 give 7. ThreadRatingBar uses this as
	 * its progress denominator.
	 */
	public int getCountAll() {
		int length = 0;
		for (int i = 0; i < getlength(); i++) {
			length = length + get(i).getlength();
		}
		return length;
	}

	/**
	 * An out-of-range index returns null, as in Mypoints.
	 */
	public Mypoints get(int i) {
		return i >= 0 && i < ways.size() ? ways.get(i) : null;
	}

	public boolean add(Mypoints mypoints) {
		return ways.add(mypoints);
	}

	public int getlength() {
		return ways.size();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {

	}
}
