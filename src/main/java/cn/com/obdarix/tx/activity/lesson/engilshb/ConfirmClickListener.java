package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	final OBLEnglishBIndexActivity activity;

	ConfirmClickListener(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sends the enrollment on every click, with no dialog in between.
		OBLEnglishBIndexActivity.access$4100(activity);
	}
}
