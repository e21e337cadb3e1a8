/*
 * Toggles the answer footer of a multiple-choice page by flipping the record's showAnswer flag,
 * swapping the clicked label between its show and hide texts, and showing or hiding the footer's
 * answer text.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

final class OptionAnswerToggleListener implements View.OnClickListener {
	final OptionQuestionView page;

	OptionAnswerToggleListener(OptionQuestionView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (this.page.detail.showAnswer) {
			this.page.detail.showAnswer = false;
			((TextView) view).setText("查看答案");
			this.page.answerText.setVisibility(View.GONE);
		} else {
			this.page.detail.showAnswer = true;
			((TextView) view).setText("收起答案");
			this.page.answerText.setVisibility(View.VISIBLE);
		}
	}
}
