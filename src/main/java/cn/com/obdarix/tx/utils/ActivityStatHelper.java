package cn.com.obdarix.tx.utils;

import android.app.Activity;

/**
 * Records one statistics event for a screen's activity (a sign-in, a shown popup or dialog),
 * labelled with the screen's class name. Goes through CommonUiUtils.recordStatEvent like the
 * app's other events.
 */
public final class ActivityStatHelper {

	final Activity activity;

	public ActivityStatHelper(Activity activity) {
		this.activity = activity;
	}

	public void record() {
		CommonUiUtils.recordStatEvent(activity, "id_activity", activity.getClass().getSimpleName());
	}

	public void start() {
		record();
	}

	public void recordShow() {
		record();
	}
}
