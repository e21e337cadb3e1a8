/*
 * Renders the options of one choice question as list rows, each with a letter badge and HTML
 * option text. setQuestion must be called before the list draws rows, since getView reads both the
 * question's answerChanged flag and its options. Rows reuse recycled views through an
 * OptionViewHolder kept in the view tag.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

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

public final class OptionAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private QuestionDetail question;
	private ArrayList<OptionItem> options;

	public OptionAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public final void setQuestion(QuestionDetail question) {
		this.question = question;
		this.options = question.options;
	}

	@Override
	public final int getCount() {
		// A missing or empty option list yields zero rows, so the list shows nothing until options
		// exist.
		if (this.options == null || this.options.size() <= 0) {
			return 0;
		}
		return this.options.size();
	}

	@Override
	public final Object getItem(int position) {
		if (this.options == null || this.options.size() <= 0) {
			return null;
		}
		return this.options.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder;

		if (convertView == null) {
			convertView = this.inflater
					.inflate(R.layout.item_option_list, null);

			holder = new OptionViewHolder(this, convertView);
			holder.bindViews();

			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}

		Spanned content = Html
				.fromHtml(this.options.get(position).content,
						new HtmlImageGetter(this.context, holder.textView), null);
		holder.textView.setText(content);

		boolean correct = this.options.get(position).correct;
		boolean selected = this.options.get(position).selected;

		// Before any answer, every row shows its plain letter; after one, the correct option gets
		// the right background and a selected wrong option gets the wrong background, both with
		// the letter cleared. Example: with B correct and A picked, row A turns wrong, row B
		// right, and C and D keep their letters.
		if (this.question.answerChanged) {
			if (correct) {
				holder.letterView
						.setBackgroundResource(R.drawable.option_right_background);
				holder.letterView.setText("");
			} else {
				if (selected) {
					holder.letterView
							.setBackgroundResource(R.drawable.option_wrong_background);
					holder.letterView.setText("");
				} else {
					holder.letterView
							.setBackgroundResource(R.drawable.option_background);
					holder.letterView.setTextColor(this.context.getResources()
							.getColor(R.color.option_text_default));
					holder.letterView.setText(OPTION_LETTERS[position]);
				}
			}
		} else {
			holder.letterView
					.setBackgroundResource(R.drawable.option_background);
			holder.letterView.setTextColor(this.context.getResources()
					.getColor(R.color.option_text_default));
			holder.letterView.setText(OPTION_LETTERS[position]);
		}

		return convertView;
	}

	/**
	 * Only ten letters exist, so any row that draws a letter must sit at a position below ten.
	 */
	private static final String OPTION_LETTERS[] = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };
}
