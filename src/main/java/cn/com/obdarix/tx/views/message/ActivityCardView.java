package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for jType 1 in the notice list and jType 4 in the timetable; MessageHolder shows the
 * message's own fields.
 */
public final class ActivityCardView extends MessageHolder {

	public ActivityCardView(Context context) {
		super(context);
	}
}
