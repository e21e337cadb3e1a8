/*
 * Any change to the watched text marks the question layout as answered; the before and after
 * callbacks do nothing. The flag is never cleared here, even when the text is deleted.
 */
package cn.com.obdarix.tx.views;

import android.text.Editable;
import android.text.TextWatcher;

final class HomeworkTextWatcher implements TextWatcher {
	final OBHomeworkQestionLayout	layoutView;

	HomeworkTextWatcher(OBHomeworkQestionLayout qestionView) {
		this.layoutView = qestionView;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		layoutView.answered = true;
	}
}
