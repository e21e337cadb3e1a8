/*
 * Plain view references for one exercise row, filled by ExamExerciseAdapter and stored as the row
 * tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.widget.ImageView;
import android.widget.TextView;

final class ExamExerciseHolder {

	ImageView thumbImage;
	TextView titleText;
	TextView countText;
	ImageView copperImage;
	final ExamExerciseAdapter adapter;

	ExamExerciseHolder(ExamExerciseAdapter adapter) {
		this.adapter = adapter;
	}

}
