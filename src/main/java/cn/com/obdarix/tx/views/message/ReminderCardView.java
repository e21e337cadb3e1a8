package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for jType 6 in the notice list and jType 2 in the timetable; MessageHolder shows the
 * message's own fields.
 */
public final class ReminderCardView extends MessageHolder {

	public ReminderCardView(Context context) {
		super(context);
	}
}
