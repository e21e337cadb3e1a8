/*
 * Sends the tapped question marker's index back from TXSubjectResultActivity with code 2003; the
 * view's tag must hold an Integer.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.view.View;

final class ResultClickListener implements View.OnClickListener {

	final TXSubjectResultActivity activity;
	
	ResultClickListener(TXSubjectResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		int num = (Integer) view.getTag();
		this.activity.finishWithResult(2003, num);
	}

}
