/*
 * Holds the question record, its list position and the owning pager for one question page, then
 * calls initView from the constructor so subclasses build their layout during construction.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

public class BaseQuestionView extends LinearLayout {
	public QuestionDetail detail;
	public int index;
	public Context context;
	public ViewPager pager;

	public BaseQuestionView(Context context, QuestionDetail detail,
			int position, ViewPager pager) {
		super(context);
		this.context = context;
		this.detail = detail;
		this.index = position;
		this.pager = pager;
		// Runs after the four fields are set, so an override can already read detail, context and
		// pager.
		initView();
	}

	public void initView() {
	}
}
