/*
 * Copies each edit of the fill-in-the-blank answer box into the page's shared question record, and
 * marks that record as changed and in need of saving.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.text.Editable;
import android.text.TextWatcher;

final class AnswerTextWatcher implements TextWatcher {
	final FillBlankQuestionView page;

	AnswerTextWatcher(FillBlankQuestionView page) {
		this.page = page;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		this.page.detail.userAnswer = editable.toString();
		this.page.detail.answerChanged = true;
		this.page.detail.needSave = true;
	}

	@Override
	public final void beforeTextChanged(CharSequence chars, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence chars, int start, int before,
			int count) {
	}
}
