package cn.com.obdarix.tx.views.message;

import android.content.Context;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * Card for an exercise task: course and title, then number, type, dates and text.
 */
public final class TaskCardView extends MessageHolder {

	public TaskCardView(Context context) {
		super(context);
	}

	@Override
	protected String getTitle(TxMainMessages message) {
		return "[" + message.jPECourseName + "] " + message.jTitle;
	}

	@Override
	protected String getContent(TxMainMessages message) {
		return "编号：" + message.jPENumber + "  类型：" + message.jPEType + "\n时间：" + formatDate(message.jPEStartDate) + " ~ "
				+ formatDate(message.jPEEndDate) + "\n" + message.jPEContent;
	}
}
