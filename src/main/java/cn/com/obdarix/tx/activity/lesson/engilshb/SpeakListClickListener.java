/*
 * Opens OBLSpeakListActivity for the current lesson, but only when ensureLessonSelected returns
 * true. The lesson id goes under "params1", the name under "intentstring" and 20 under "params2",
 * and a statistics event is logged before the activity starts.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class SpeakListClickListener implements View.OnClickListener {

	final OBLEnglishBIndexActivity activity;

	SpeakListClickListener(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.ensureLessonSelected()) {
			Intent intent = new Intent(activity, OBLSpeakListActivity.class);
			intent.putExtra("params1", activity.lessonInfo.jLessonID);
			intent.putExtra("intentstring",activity.lessonInfo.jLessonName);
			intent.putExtra("params2", 20);

			CommonUiUtils.recordStatEvent(activity, "id_post", "course");
			activity.startActivity(intent);
		}
	}
}
