package cn.com.obdarix.tx.views.message;

import android.content.Context;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * Card for a reminder (e.g. a score): title and the score text, else the message text.
 */
public final class ReminderCardView extends MessageHolder {

	public ReminderCardView(Context context) {
		super(context);
	}

	@Override
	protected String getContent(TxMainMessages message) {
		return notEmpty(message.jScoreContent) ? message.jScoreContent : super.getContent(message);
	}
}
