/*
 * Feeds EnglishBQuestion items to a ListView, one row per question, showing its 1-based number and
 * its content as plain text. Rows are recycled: a new row is inflated and gets an ItemViewHolder
 * stored as its tag, and a reused row takes that holder back instead of looking its views up
 * again.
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

public final class ItemListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private ArrayList<EnglishBQuestion> items;

	public ItemListAdapter(Context context, ArrayList<EnglishBQuestion> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so the list shows nothing.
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
		Spanned spanned = null;
		View view;
		ItemViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_lesson_list, null);
			holder = new ItemViewHolder(this, view);
			holder.bindViews();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) convertView.getTag();
		}

		// question index
		holder.indexView.setText(String.valueOf(position + 1));

		// Types 2 and 4 take the same path as every other type: the HTML is parsed and then
		// flattened with toString, so only the text is shown, without styling or images.
		if (items.get(position).type == 4 || items.get(position).type == 2) {
			spanned = Html.fromHtml(items.get(position).content);
			holder.contentView.setText(spanned.toString());
		} else {
			spanned = Html.fromHtml(items.get(position).content);
			holder.contentView.setText(spanned.toString());
		}		

		return view;
	}
}
