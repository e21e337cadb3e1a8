/*
 * Builds a view for TXTeacherItemActivity that lists a lesson's courses. Tapping a course opens
 * TXTeacherTwoListActivity at the root of that course's resource tree. The host activity creates
 * the panel, places getView() and feeds rows through showLessons.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TXTeacherLessonListItemDataBean;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.TeacherLessonAdapter;

import java.util.List;
import cn.com.obdarix.tx.R;

public final class TeacherLessonListPanel implements AdapterView.OnItemClickListener {
	private TXTeacherItemActivity activity;
	private View view;

	private ListView listView;
	public TeacherLessonAdapter adapter;
	private LinearLayout emptyView;
	/**
	 * Created here but not read anywhere in this class.
	 */
	SerializableList<TXLessonDetailCommonInfo> lessonItems;
	String lessonName;

	private TXLessonInfo lessonInfo;

	/**
	 * The activity must be a TXTeacherItemActivity; the cast fails with ClassCastException
	 * otherwise. The layout is inflated without a parent, so the caller decides where getView() is
	 * attached.
	 */
	public TeacherLessonListPanel(Activity activity, TXLessonInfo lesson) {
		this.activity = (TXTeacherItemActivity) activity;
		this.lessonInfo = lesson;
		lessonName = lesson.jLessonName;
		view = this.activity.getLayoutInflater().inflate(
				R.layout.tx_teacher_lesson_handle_layout, null);

		listView = (ListView) view.findViewById(R.id.list_view_0452);
		listView.setOnItemClickListener(this);
		emptyView = (LinearLayout) view.findViewById(R.id.empty_view_0071);
		lessonItems = new SerializableList<TXLessonDetailCommonInfo>();
		adapter = new TeacherLessonAdapter(this.activity);
		listView.setAdapter(adapter);
	}

	public final View getView() {
		return view;
	}

	/**
	 * The empty view is hidden whatever the list size. The list instance goes straight to the
	 * adapter.
	 */
	public final void showLessons(List<TXTeacherLessonListItemDataBean> list) {
		emptyView.setVisibility(View.GONE);

		adapter.setLessons(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reads the clicked adapter item and passes course name, course code, step id and learn times,
	 * plus the lesson's name and id as CorcurName and CourseId.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {

		CommonUiUtils.recordStatEvent(activity, "id_kecheng", "");
		// No parentCode extra is set, so the opened screen takes the root-level branch of
		// initLoadData.
		Intent intent = new Intent(activity, TXTeacherTwoListActivity.class);
		intent.putExtra("titleValue", ((TXTeacherLessonListItemDataBean) adapter.getItem(position)).getCourseName());
		intent.putExtra("courseCode", ((TXTeacherLessonListItemDataBean) adapter.getItem(position)).getCourseCode());
		intent.putExtra("stepId", ((TXTeacherLessonListItemDataBean) adapter.getItem(position)).getStepId());
		intent.putExtra("CorcurName", lessonInfo.jLessonName);
		intent.putExtra("CourseId", lessonInfo.jLessonID);
		// Prefixing "" turns the learn-time values into strings, because the receiver reads them
		// with getStringExtra.
		intent.putExtra("highestLearnTime_I",""+((TXTeacherLessonListItemDataBean) adapter.getItem(position)).getHighestLearnTime_I());
		intent.putExtra("learnedTime_I", ""+((TXTeacherLessonListItemDataBean) adapter.getItem(position)).getLearnedTime_I());
		activity.startActivity(intent);
	}

}
