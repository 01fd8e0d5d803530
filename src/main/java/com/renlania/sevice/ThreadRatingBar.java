/*
 * Background thread that computes a walking route from the current position to every key point and
 * stores it on that point. It moves a rating bar forward as it goes, and starts the given activity
 * once all points are done. Route searches use MyData.context, while the activity is launched with
 * the context passed in.
 */
package com.renlania.sevice;

import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.services.route.WalkPath;

public class ThreadRatingBar extends Thread {

	private Myways 关键点;
	private double 当前经度;
	private double 当前纬度;
	private RatingBar ratingBar;
	private Intent intent;
	private Context context;

	public ThreadRatingBar(Myways 关键点, double 当前经度, double 当前纬度,
			TextView progt, RatingBar ratingBar, Intent intent, Context context) {
		this.ratingBar = ratingBar;
		this.当前经度 = 当前经度;
		this.当前纬度 = 当前纬度;
		this.关键点 = 关键点;
		this.intent = intent;
		this.context = context;
	}

	@Override
	public void run() {
		int done = 0;
		// When there are no points both loops are skipped, so the division below never runs with a
		// zero count.
		int count = 关键点.getCountAll();
		for (int i = 0; i < 关键点.getlength(); i++) {
			Mypoints mypoints = 关键点.get(i);
			for (int j = 0; j < mypoints.getlength(); j++) {
				done++;
				Mypoint mypoint = mypoints.get(j);
				try {
					// Pauses 500 ms before every twentieth point (done = 20, 40, …), which spaces
					// out the route requests.
					if (done % 20 == 0) {
						sleep(500);
					}
					// Integer division maps progress onto 1..15. For example, with count 70 and
					// done = 35, 35*14/70+1 = 8. The last point gives 15.
					ratingBar.setRating((done * 14) / count + 1);
					WalkPath walkPath = MapDrawer.计算步行结果(当前经度, 当前纬度,
							mypoint.get经度(), mypoint.get纬度(), MyData.context);
					// A failed search stores null here.
					mypoint.setWalkPath(walkPath);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// The activity is launched even when some or all route searches failed.
		context.startActivity(intent);
	}

}
