/*
 * List adapter for the exercise type list. Each row shows a question's HTML content plus a
 * one-based number placed in one of three badge views, chosen by the item's isCorrect value. The
 * items list is assigned from outside after construction and is read directly by getCount and
 * getView.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.ExamListAndAccuracyInfo;

import java.util.ArrayList;

public final class ExamTypeListAdapter extends BaseAdapter {
	
	/**
	 * Must be assigned before the list first asks for its count, as getCount reads it with no null
	 * check.
	 */
	ArrayList<ExamListAndAccuracyInfo> items;
	TxExamExerciseTypeListActivity activity;
	LayoutInflater inflater;
	
	public ExamTypeListAdapter(TxExamExerciseTypeListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}


	@Override
	public final int getCount() {
		return items.size();
	}


	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the item at that position.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}


	
	/**
	 * Writes the one-based number num + 1 into the chosen view and hides the other two; position 0
	 * shows "1".
	 */
	private static void showOnly(int num, TextView current,
			TextView invisible1, TextView invisible2) {
		current.setText("" + (num + 1));
		current.setVisibility(View.VISIBLE);
		invisible1.setVisibility(View.GONE);
		invisible2.setVisibility(View.GONE);
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row is built
		// from scratch.
		View convertView1 = inflater.inflate(R.layout.tx_activity_exam_exercise_type_list_item2, null);
		
		TextView qTextView = (TextView) convertView1.findViewById(R.id.tv_exercise_detail);
		TextView correctTextView = (TextView) convertView1.findViewById(R.id.invisible_tv_choose_right);
		TextView wrongTextView = (TextView) convertView1.findViewById(R.id.invisible_tv_choose_wrong);
		TextView notDoneTextView = (TextView) convertView1.findViewById(R.id.invisible_tv_choose_unfinished);
		
		
		// isCorrect 0 shows the correct badge, 1 the wrong badge, and any other value the
		// unfinished badge.
		if (items.get(position).isCorrect == 0) {
			showOnly(position, correctTextView, wrongTextView, notDoneTextView);
		} else if (items.get(position).isCorrect == 1) {
			showOnly(position, wrongTextView, correctTextView, notDoneTextView);
		} else {
			showOnly(position, notDoneTextView, wrongTextView, correctTextView);
		}
		qTextView.setText(Html.fromHtml(items.get(position).content));

	return convertView1;
	}

	
}
