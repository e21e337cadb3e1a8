/*
 * Saves the activity's current question when the user starts dragging the pager (state 1 is the
 * dragging state), so an answer is stored before its page is left. The other two callbacks do
 * nothing.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.support.v4.view.ViewPager;

final class AnswerPageChangeListener implements
		ViewPager.OnPageChangeListener {

	final TxEngBDoActivity activity;

	AnswerPageChangeListener(TxEngBDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		if (state == 1) {
			QuestionDetail detail = activity.getCurrentQuestion();
			activity.saveAnswer(detail);
		}
	}

	@Override
	public final void onPageSelected(int position) {
	}
}
