/*
 * Opens TXNotifyActivity for the current lesson, passing lessonInfo.jLessonID under the "lesson"
 * key.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.view.View;

final class NotifyClickListener implements View.OnClickListener {

	final OBLEnglishBIndexActivity activity;

	NotifyClickListener(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, TXNotifyActivity.class);
		intent.putExtra("lesson", activity.lessonInfo.jLessonID);
		activity.startActivity(intent);
	}
}
