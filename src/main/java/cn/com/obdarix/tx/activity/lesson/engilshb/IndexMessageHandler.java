/*
 * Reacts to one message code, 1997, by marking the index activity's lesson info as selected and
 * then rebuilding its views; every other message is ignored.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.os.Handler;
import android.os.Message;

final class IndexMessageHandler extends Handler {
	final OBLEnglishBIndexActivity activity;

	IndexMessageHandler(OBLEnglishBIndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1997:
			activity.lessonInfo.jSelected = true;
			this.activity.initViews();
			break;
		default:
			break;
		}
	}
}
