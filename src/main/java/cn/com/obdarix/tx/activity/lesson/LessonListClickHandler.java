/*
 * Handles taps on the main lesson list and its toolbar buttons. onClick opens lesson selection or
 * the ranking screen. onItemClick either toggles a lesson's mark when the adapter is in selection
 * mode, or opens a detail screen chosen by jLessonType. The host must fill selectLessonButton,
 * adapter and lessons before clicks arrive. Both handlers take the host activity from the clicked
 * view's context.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.adapter_tx.LessonAdapter;

import java.util.ArrayList;

public final class LessonListClickHandler implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private TXMainActivity mainActivity;
	
	public View selectLessonButton; // 选课或退课按键
	private View topButton; // 排行榜
	public LessonAdapter adapter;
	public ArrayList<TXLessonInfo> lessons;
	/** 对点击事件进行处理 */
	@Override
	public final void onClick(View v)
	{
		// The view's context must be a TXMainActivity, or this cast fails.
		mainActivity = (TXMainActivity) v.getContext();
		if (v == selectLessonButton) { // 选课按键触发
			Intent selectIntent = new Intent(mainActivity, TXSelectLessonActivity.class);
			// Started for a result so the main activity is called back when selection ends.
			mainActivity.startActivityForResult(selectIntent, 9021);
		}else if (v == topButton) { // 排行榜
			Intent intentTop = new Intent(mainActivity, TXTopActivity.class);
			mainActivity.startActivity(intentTop);
		}
	}

	/**
	 * 处理列表点击事件
	 * 
	 * @param parent
	 *            引起此事件的父视图
	 * @param view
	 *            点击项所在视图
	 * @param position
	 *            点击项在列表中的索引
	 * @param id
	 *            点击项的id
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions are shifted by one: position 1 maps to lessons.get(0).
		TXLessonInfo lessonInfo = lessons.get(position - 1);
		mainActivity = (TXMainActivity) parent.getContext();
		if (adapter.selectable)
		{
			// In selection mode, lessons with fromkj 1 or canQuit false cannot be marked; any
			// other lesson flips isSelect and its row checkbox is set to match.
			if (lessonInfo.fromkj == 1 || !lessonInfo.canQuit)
			{
				Toast.makeText(mainActivity, "本学期在学课程不能退呦", Toast.LENGTH_SHORT).show();
			}
			else
			{
				lessonInfo.isSelect = lessonInfo.isSelect ? false : true;
				((CheckBox)view.findViewById(R.id.unselect_lesson_checkbox)).setChecked(lessonInfo.isSelect);
			}
		}
		else
		{
			CommonUiUtils.recordStatEvent(mainActivity,"id_click_courselist","course");
			Intent intent;
			
			// jLessonType picks the screen: 2 and any unlisted type open lesson detail, 3 opens
			// subject detail unless the ID is TKYYB, and 4 opens the teacher item screen.
			if (lessonInfo.jLessonType == 2)
			{
				intent = new Intent(mainActivity, TXLessonDetialActivity.class);

			}
			else if (lessonInfo.jLessonType == 3)
			{
				if ("TKYYB".equals(lessonInfo.jLessonID))
				{
					intent = new Intent(mainActivity, OBLEnglishBIndexActivity.class);
				}
				else
				{
					intent = new Intent(mainActivity, TXSubjectLessonDetailActivity.class);
				}
			}
			else if (lessonInfo.jLessonType == 4)
			{
				intent = new Intent(mainActivity, TXTeacherItemActivity.class);
				CommonUiUtils.recordStatEvent(mainActivity,"id_xiangmu","");
			}

			else
			{
				intent = new Intent(mainActivity, TXLessonDetialActivity.class);
			}
			
			Bundle bundle = new Bundle();
			// Every target receives the whole lesson as a Serializable under lessonInfo.
			bundle.putSerializable("lessonInfo", lessonInfo);
			intent.putExtras(bundle);

			mainActivity.startActivity(intent);
		}
	}
}
