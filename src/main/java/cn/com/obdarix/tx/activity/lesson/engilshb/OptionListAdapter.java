/*
 * Feeds LessonItem questions to a ListView. Each row shows the question HTML and its options as
 * lettered lines, with correct options on a yellow background. Rows are recycled through an
 * OptionViewHolder2 kept as the view's tag, and each row's ten option views are filled for the
 * parsed options and hidden for the rest.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.db.TxEngBDBManager;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	/**
	 * Label for each option index. Its ten entries match the ten option views in
	 * OptionViewHolder2, so an item with more than ten options would index past both arrays.
	 */
	private static final String[] OPTION_LABELS = { "A", "B", "C", "D", "E",
		"F", "G", "H", "I", "J" };

	private Context context;

	private LayoutInflater inflater;

	private ArrayList<LessonItem> items;

	public OptionListAdapter(Context context, ArrayList<LessonItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (items != null && items.size() > 0) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpannableStringBuilder spannedBuilder = null;
		Spanned spanned = null;
		View view;
		OptionViewHolder2 holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_exercise, null);
			holder = new OptionViewHolder2(this, view);
			holder.bindViews();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (OptionViewHolder2) convertView.getTag();
		}
		spanned = Html.fromHtml(items.get(position).questionHtml);
		holder.questionView.setText(spanned);

		ArrayList<OptionItem> options = TxEngBDBManager.dataToItemOption(
				items.get(position).optionsData, "0");			
		for (int i = 0; i < options.size(); i++) {
			if(options.get(i).correct == true){
				spanned = Html.fromHtml(OPTION_LABELS[i] + ". " +options.get(i).content);
				spannedBuilder = new SpannableStringBuilder(spanned);
				
				// The span covers the whole line, label included, e.g. all of "C. ..." when the
				// third option is correct.
				spannedBuilder.setSpan(new BackgroundColorSpan(Color.YELLOW), 0, spanned.length(),	Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);	
			}else{
				spanned = Html.fromHtml(OPTION_LABELS[i] + ". " +options.get(i).content);
				spannedBuilder = new SpannableStringBuilder(spanned);
			}
			
			holder.optionViews[i].setText(spannedBuilder);
			holder.optionViews[i].setVisibility(View.VISIBLE);			
		}
		// A recycled row may still show options from an item that had more of them, so the
		// leftover views are cleared and hidden; with three options, views 3 to 9 are hidden.
		for (int i = options.size(); i < holder.optionViews.length; i++) {
			holder.optionViews[i].setText("");
			holder.optionViews[i].setVisibility(View.GONE);
		}

		return view;
	}

}
