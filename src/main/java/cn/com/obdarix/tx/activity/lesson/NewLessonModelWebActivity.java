/*
 * Hosts a MoodleServiceWebPage for the lesson in the "lessonInfo" extra, in "Speak" mode with the
 * lesson's Moodle course id. The home click in the title bar and the hardware back key both try to
 * step back inside the page first, and leave the screen only when it cannot.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.MoodleServiceWebPage;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;

public class NewLessonModelWebActivity extends OBLServiceMainActivity {
	
	private RelativeLayout container;
	private TXLessonInfo lesson;
	private MoodleServiceWebPage lessonView;
	
	@Override
	public void handHomeLayoutClick() {
		// goBackIfPossible returns true when it stepped back inside the page; only false closes
		// the activity.
		if(!lessonView.goBackIfPossible()) finish();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_lesson_model_web);
		container = (RelativeLayout) findViewById(R.id.lesson_container);
		lesson = (TXLessonInfo) getIntent().getExtras().getSerializable("lessonInfo");


		setActionBarTitle(lesson.jLessonName);
		lessonView = new MoodleServiceWebPage(NewLessonModelWebActivity.this, lesson.jLessonID, "Speak", lesson.jMoodleCourseId);
		container.addView(lessonView.getRootView());

		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if ((keyCode == KeyEvent.KEYCODE_BACK )) {
			// When the page steps back, super is skipped, so the default back handling that would
			// close the activity does not run.
			if(lessonView.goBackIfPossible()) return false;
			else
				return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
