/*
 * Holds the label and content text views of one option row so ExerciseOptionAdapter can skip
 * lookups on recycled rows; bindViews must run once before the fields are read.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class OptionViewHolder {

	final ExerciseOptionAdapter adapter;
	TextView labelView;
	TextView contentView;
	private View rootView;
	
	public OptionViewHolder(ExerciseOptionAdapter adapter, View rootView) {
		this.adapter = adapter;
		this.rootView = rootView;
	}

	public void bindViews() {
		labelView = (TextView) rootView.findViewById(R.id.tv_exercise_detail_options_label);
		contentView = (TextView) rootView.findViewById(R.id.tv_exercise_detail_options_content);
	}
	
}
