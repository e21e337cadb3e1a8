package cn.com.obdarix.tx.views.message;

import android.content.Context;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * Card for a teaching activity: course and title, then date, time, type, teacher and theme.
 */
public final class ActivityCardView extends MessageHolder {

	public ActivityCardView(Context context) {
		super(context);
	}

	@Override
	protected String getTitle(TxMainMessages message) {
		return "[" + message.jActivityCourseName + "] " + message.jTitle;
	}

	@Override
	protected String getContent(TxMainMessages message) {
		return "时间：" + formatDate(message.jActivityDate) + "  " + message.jActivityTime + "\n类型：" + message.jActivityType
				+ "\n教师：" + message.jActivityTeacherName + "\n主题：" + message.jActivityTheme;
	}
}
