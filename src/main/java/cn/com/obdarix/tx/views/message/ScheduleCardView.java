package cn.com.obdarix.tx.views.message;

import android.content.Context;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * Card for a class session: course and title, then date, time, teacher and room.
 */
public final class ScheduleCardView extends MessageHolder {

	public ScheduleCardView(Context context) {
		super(context);
	}

	@Override
	protected String getTitle(TxMainMessages message) {
		return "[" + message.jTeachCourseName + "] " + message.jTitle;
	}

	@Override
	protected String getContent(TxMainMessages message) {
		return "时间：" + formatDate(message.jTeachDate) + "  " + message.jTeachTime + "\n教师：" + message.jTeachTeacherName
				+ "\n地点：" + message.jTeachRoom;
	}
}
