/*
 * Flips the question's showAnswer flag, relabels the clicked button, and shows or hides the view's
 * answer text. This keeps all three in step with the state that initView set up.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

final class ToggleAnswerListener implements View.OnClickListener {

	final AnswerAnalysisView answerView;

	ToggleAnswerListener(AnswerAnalysisView answerView) {
		this.answerView = answerView;
	}

	@Override
	public final void onClick(View v) {
		if (answerView.detail.showAnswer) {
			answerView.detail.showAnswer = false;
			((TextView) v).setText("查看答案");
			answerView.answerText.setVisibility(View.GONE);
		} else {
			answerView.detail.showAnswer = true;
			((TextView) v).setText("收起答案");
			answerView.answerText.setVisibility(View.VISIBLE);
		}
	}
}
