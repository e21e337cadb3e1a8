package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for jType 4 in the notice list and jType 0 in the timetable; MessageHolder shows the
 * message's own fields.
 */
public final class ScheduleCardView extends MessageHolder {

	public ScheduleCardView(Context context) {
		super(context);
	}
}
