package cn.com.obdarix.tx.views.message;

import android.content.Context;

/**
 * Card for a class message: title and the message text (MessageHolder's layout and fields).
 */
public final class ClassCardView extends MessageHolder {

	public ClassCardView(Context context) {
		super(context);
	}
}
