package cn.com.obdarix.tx.views.message;

import android.content.Context;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * Card for a notice: title and notice text.
 */
public final class NoticeCardView extends MessageHolder {

	public NoticeCardView(Context context) {
		super(context);
	}

	@Override
	protected String getContent(TxMainMessages message) {
		return notEmpty(message.jNoticeContent) ? message.jNoticeContent : super.getContent(message);
	}
}
