/*
 * Renders a question's options as rows with a letter label and HTML content, with images loaded
 * through an image getter bound to the row's text view. Until showResults is called, every label
 * shows its letter on a neutral background. After that, correct options and wrongly picked ones
 * switch to marked backgrounds with no letter. Rows reuse views through an OptionViewHolder kept
 * as the view's tag.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

import java.util.ArrayList;

public final class ExerciseOptionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ExerciseOption> options;
	private boolean showResult = false;
	
	/**
	 * Positions 0 to 9 map to A to J, so a row needs a position below ten.
	 */
	private static final String[] OPTION_LABELS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
	
	public ExerciseOptionAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * One-way switch with no call to turn it off; the caller must also refresh the list, as
	 * ExerciseOptionsView does with notifyDataSetChanged.
	 */
	public void showResults() {
		this.showResult = true;
	}
	
	public void setOptions(ArrayList<ExerciseOption> options) {
		this.options =options;
	}

	@Override
	public final int getCount() {
		// A null or empty list gives zero rows, so getView is never called for a position.
		if (options != null && options.size() > 0) {
			return options.size();
		}
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		if (options != null && options.size() > 0) {
			return options.get(position);
		}
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder;
		// The first use of a row view inflates it, binds its label and content views once, and
		// keeps the holder in the tag; a recycled view gets its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tx_activity_exam_exercise_detail_item_lv, null);
			holder = new OptionViewHolder(this, convertView);
			holder.bindViews();
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		Spanned content = Html.fromHtml(options.get(position).content, new HtmlImageGetter(context, holder.contentView), null);
		holder.contentView.setText(content);		
		 
		boolean correct = options.get(position).correct;
		boolean selected = options.get(position).selected;
		
		// In result mode a correct option gets the true mark whether or not it was picked, a
		// picked wrong option gets the false mark, and the rest keep their letter.
		if (showResult) {
			if (correct) {
				holder.labelView.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_select_true);
				holder.labelView.setText("");
			} else if (selected) {
				holder.labelView.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_select_unfalse);
				holder.labelView.setText("");
			} else {
				holder.labelView.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_unselect_inoptions);
				holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
				holder.labelView.setText(OPTION_LABELS[position]);
			}
		} else {			
			holder.labelView.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_unselect_inoptions);
			holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
			holder.labelView.setText(OPTION_LABELS[position]);
		}
		
		return convertView;
		
	}
	
}
