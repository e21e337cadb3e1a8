package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for jType 0 in the notice list and jType 1 in the timetable; MessageHolder shows the
 * message's own fields.
 */
public final class TaskCardView extends MessageHolder {

	public TaskCardView(Context context) {
		super(context);
	}
}
