/*
 * Closes the activity's loading progress for every message. A what of 1997 marks lessonInfo
 * selected and refreshes the content, and any other value shows a failure toast.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.os.Handler;
import android.os.Message;

final class LessonHandler extends Handler {
	final OBLEnglishBIndexActivity activity;

	LessonHandler(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.cancelLoadingProgress();
		super.handleMessage(msg);
		switch (msg.what) {
		case 1997:
			activity.lessonInfo.jSelected = true;
			activity.refreshContent();
			break;
		default:
			activity.showToast("选课失败");
			break;
		}
	}
};
