/*
 * Shows one PE item of a course, passed in as the "params1" extra, in one of two ways chosen by
 * its type. Type 1 embeds a MoodleServiceWebPage in the container. Type 2 embeds a
 * LessonDetailPEListPanel and asks mService for its list. The list answer arrives in
 * receiveResponse as Lesson_Detail_PE and is handed to the panel together with the course id.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.MoodleServiceWebPage;
import cn.com.obdarix.tx.bean.exam.MyPEInfo;
import cn.com.obdarix.tx.parser.PEInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

public class MyPEDetialActivity extends OBLServiceMainActivity {
	LessonDetailPEListPanel peContent;
	private MoodleServiceWebPage lessonView;
	private MyPEInfo peInfo;
	private FrameLayout container;

	@Override
	public void initLoadData() {
		super.initLoadData();
		// isReload keeps the content from being built twice; it is set after the first pass for
		// every type, so later calls add nothing.
		if (!isReload) {
			Log.i("onion", "myPEInfo" + peInfo.type);
			// Any type other than 1 or 2 leaves the container empty and sends no request.
			if (peInfo.type == 1) {
				lessonView = new MoodleServiceWebPage(this, peInfo.courseId,
						"PE", peInfo.getCourseId());
				container.addView(lessonView.getRootView());
			} else if (peInfo.type == 2) {

				peContent = new LessonDetailPEListPanel(this);
				peContent.setItemClickListener(new PEDetailItemClickListener(
						this));
				container.addView(peContent.getView());
				showLoadingProgress(this, R.string.loading_hint);
				mService.getLessonPe(MyPEDetialActivity.class, peInfo.courseId);

			}
			isReload = true;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		// The extra is required: onCreate reads its course name, and initLoadData reads its type
		// and course id.
		peInfo = (MyPEInfo) getIntent().getSerializableExtra("params1");
		setTitleBarContentView(R.layout.activity_my_pe_detial);
		setActionBarTitle(peInfo.courseName);
		container = (FrameLayout) findViewById(R.id.pe_container);
	}

	@Override
	public void receiveResponse(final Intent intent,
			final RequestType requestType, final String moduleType,
			final BusinessResponse responseBean) {
		if (requestType == RequestType.Lesson_Detail_PE) {
			cancelLoadingProgress();
			PEInfoParser peDetail = (PEInfoParser) responseBean;

			if (peDetail != null) {
				// totalNum is taken from the answer's total count only when an answer is present.
				this.totalNum = peDetail.getTotalCount();
			}
			this.peContent.setPEList(peDetail.getPEInfos(), peInfo.courseId);
		}
	}
}
