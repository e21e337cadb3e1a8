/*
 * Lists exam exercise sets with a thumbnail, name, question-count line and marker image. setData
 * must supply the list before the list view asks for its count, because getCount reads it
 * directly. getView creates an ExamExerciseHolder on first inflate, fills its views by id and
 * keeps it as the tag for recycled rows.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.examExercise.TxExamExerciseMainActivity;
import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.utils.ImageLoader2;

import java.util.ArrayList;

public final class ExamExerciseAdapter extends BaseAdapter {

	ArrayList<ExamExerciseInfo> exercises;
	LayoutInflater inflater;
	Activity activity;

	/**
	 * Does the same as the Activity constructor.
	 */
	public ExamExerciseAdapter(TxExamExerciseMainActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}
	
	public ExamExerciseAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	public void setData(ArrayList<ExamExerciseInfo> exercises) {
		this.exercises = exercises;
	}

	@Override
	public int getCount() {
		return exercises.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the exercise record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {

		ExamExerciseHolder holder;

		if (convertView == null) {
			holder = new ExamExerciseHolder(this);
			convertView = inflater.inflate(R.layout.txholder_exam_exercise_item, null);
			holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumb_img_item_main);
			holder.titleText = (TextView) convertView.findViewById(R.id.title_txt_item_main);
			holder.countText = (TextView) convertView.findViewById(R.id.count_txt_item_main);
			holder.copperImage = (ImageView) convertView.findViewById(R.id.copper_img_item_main);
			convertView.setTag(holder);
		} else {
			holder = (ExamExerciseHolder) convertView.getTag();
		}

		holder.titleText.setText(exercises.get(i).jLessonName);
		// With a total of 20 and 5 used, this shows "共计  20题 , 您做了  5 题 ".
		holder.countText.setText("共计  " + exercises.get(i).ExamExercisetotalCount + "题"+" , "+"您做了  " + exercises.get(i).ExamExerciseusedCount + " 题 ");
		ImageLoader2.getInstance(this.activity).displayImage(holder.thumbImage, "http://app.example" + exercises.get(i).ExamExercisePicUrl);

		// Only a positive copperNum that is not yet exchanged shows the payment image: copperNum 3
		// with hasExchange false shows it, and copperNum 0 shows the arrow. Both branches set an
		// image, so a recycled row never keeps the old one.
		if (exercises.get(i).copperNum > 0 && exercises.get(i).hasExchange == false) {
			holder.copperImage.setImageResource(R.drawable.tonp_btn_payment_pressed);
		} else {
			holder.copperImage.setImageResource(R.drawable.app_lesson_get_arrow_right);
		}
		return convertView;
	}

}
