/*
 * Lists questions with a 1-based number and a plain-text preview, coloring the number by answer
 * status. Rows are recycled through an ItemViewHolder2 kept in the view tag. Each getView call
 * restyles the row from the current QuestionDetail.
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

import java.util.ArrayList;

public final class ChoiceListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<QuestionDetail> items;

	public ChoiceListAdapter(Context context, ArrayList<QuestionDetail> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null or empty list yields zero rows, so getView is never asked for an item.
		if (this.items == null || this.items.size() <= 0) {
			return 0;
		}
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		if (this.items != null && this.items.size() > 0) {
			return this.items.get(position);
		}
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder2 holder = null;
		// New rows are inflated and bound once, and recycled rows reuse the holder from the tag.
		// Every field below must therefore be set on each call, so the previous item's style does
		// not carry over.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.tx_subject_item_listview,
					null);
			holder = new ItemViewHolder2(this, convertView);
			holder.bindViews();

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder2) convertView.getTag();

		}

		// An unanswered question uses the normal style. Once answered, needSave true (last choice
		// correct) gives the selected background and false gives the wrong background.
		if (!this.items.get(position).answerChanged) {
			holder.indexView
					.setBackgroundResource(R.drawable.tx_choice_index_normal);
			holder.indexView.setTextColor(context.getResources().getColor(
					R.color.tx_choice_index_normal));

		} else {
			if (this.items.get(position).needSave) {
				holder.indexView
						.setBackgroundResource(R.drawable.tx_choice_index_background);
				holder.indexView.setTextColor(context.getResources().getColor(
						R.color.tx_choice_index_selected));
			} else {
				if (!this.items.get(position).needSave) {
					holder.indexView
							.setBackgroundResource(R.drawable.tx_choice_index_wrong);
					holder.indexView.setTextColor(context.getResources()
							.getColor(R.color.tx_choice_index_selected));
				}
			}
		}
		holder.indexView.setText(String.valueOf(position + 1));

		// Scores 4 and 2 show the subject, and any other score shows the content. fromHtml
		// followed by toString drops the markup, leaving plain text.
		if (items.get(position).score == 4 || items.get(position).score == 2) {
			Spanned html = Html.fromHtml(items.get(position).subject);
			holder.contentView.setText(html.toString());
		} else {
			Spanned html = Html.fromHtml(items.get(position).content);
			holder.contentView.setText(html.toString());
		}
		return convertView;
	}
}
