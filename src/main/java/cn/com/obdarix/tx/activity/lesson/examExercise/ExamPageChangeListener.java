/*
 * Reacts to the exercise pager coming to rest. It records the furthest page reached, asks the
 * service for more questions when the last loaded one is shown, and has the activity submit
 * answers once five pages lie past its start index. Page selection and scroll progress events are
 * ignored.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.support.v4.view.ViewPager;

final class ExamPageChangeListener implements ViewPager.OnPageChangeListener {


	final TxExamExerciseDoActivity activity;

	ExamPageChangeListener(TxExamExerciseDoActivity context) {
		activity = context;
	}

	@Override
	public final void onPageSelected(int position) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			int currentCount = activity.viewPager.getCurrentItem();
			// endIndex only grows, so paging back does not lower it.
			if (currentCount > activity.endIndex) {
				activity.endIndex = currentCount;
			}

			// on the last loaded question, request the following ones
			if (currentCount == activity.questions.size() - 1) {
				ExerciseDetail d = activity.questions.get(currentCount);
				activity.mService.getEeQuestion(
						TxExamExerciseDoActivity.class, d.courseId,
						d.questionType, 0, d.questionIndex);
			}

			// Example: with startIndex 0, coming to rest on page 5 gives 5 - 0 >= 5, so answers
			// are submitted.
			if (currentCount - activity.startIndex >= 5) {
				activity.submitAnswers();
			}

			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			break;
		}
	}
}
