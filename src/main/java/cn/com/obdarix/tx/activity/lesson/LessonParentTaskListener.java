/*
 * Opens the task web screen whenever the bound view is clicked; the intent carries no extras, so
 * that screen gets no task or course data from here.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

/** 作业点击事件侦听器 */
final class LessonParentTaskListener implements View.OnClickListener
{
	final LessonParentActivity parentActivity;

	/** 构造函数 */
	LessonParentTaskListener(LessonParentActivity parentActivity)
	{
		this.parentActivity = parentActivity;

	}

	/** 处理作业点击事件 */
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(parentActivity,TXMoreTaskWebActivity.class);
		parentActivity.startActivity(intent);
	}
}
