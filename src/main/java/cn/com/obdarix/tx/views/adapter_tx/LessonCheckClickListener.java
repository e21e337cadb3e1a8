/*
 * Handles taps on a lesson checkbox in LessonAdapter. Only lessons that can be dropped change
 * their selection; others show a notice.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;

/**
 * 
 * 点击退课
 * 
 */
final class LessonCheckClickListener implements View.OnClickListener {

	final LessonAdapter adapter;

	LessonCheckClickListener(LessonAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {

		TXLessonInfo lesson = (TXLessonInfo) v.getTag();
		CheckBox check = (CheckBox) v;

		Log.i("onion", "onCheckedChanged" + lesson);
		// Toggles isSelect only when fromkj is not 1 and canQuit is true. The tap has already
		// flipped the box, so setChecked brings it back in line with the lesson, and it is forced
		// off for lessons that cannot be dropped.
		if (lesson.fromkj != 1 && lesson.canQuit) {
			lesson.isSelect = lesson.isSelect ? false : true;
			check.setChecked(lesson.isSelect);
		} else {

			Toast.makeText(adapter.context, "本学期在学课程不能退呦", Toast.LENGTH_SHORT).show();
			check.setChecked(false);
		}
	}

}
