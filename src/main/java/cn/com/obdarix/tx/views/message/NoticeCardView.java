package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for jType 3 in the notice list and jType 6 in the timetable; MessageHolder shows the
 * message's own fields.
 */
public final class NoticeCardView extends MessageHolder {

	public NoticeCardView(Context context) {
		super(context);
	}
}
