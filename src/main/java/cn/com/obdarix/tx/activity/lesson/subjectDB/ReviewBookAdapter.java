/*
 * Supplies list rows for the review book screen, reading the item list straight from
 * TXSubjectReviewBookActivity rather than holding its own copy. Each row shows a fixed icon, the
 * item's HTML name and its question count, and a recycled row reuses its ReviewBookViewHolder
 * through the view tag.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class ReviewBookAdapter extends BaseAdapter {
   
	final TXSubjectReviewBookActivity activity;
	
	private LayoutInflater inflater;
	
	public ReviewBookAdapter(TXSubjectReviewBookActivity activity, Context context) {

		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
 
	@Override
	public int getCount() {
		// A null list, as before the server response arrives, counts as no rows.
		if (this.activity.items != null)
            return this.activity.items.size();
        else
            return 0;
	}

	@Override
	public Object getItem(int position) {
		if (this.activity.items.size() > 0)
            return this.activity.items.get(position);
        else
            return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewBookViewHolder holder;
		
		if (convertView == null) {
			holder = new ReviewBookViewHolder(this.activity);
			convertView = inflater.inflate(R.layout.subjectdb_review_book_listitem, null);
			convertView.setTag(holder);
		}
		else {
			// A recycled row already carries as its tag the holder that was set when the row was
			// first inflated.
			holder = (ReviewBookViewHolder) convertView.getTag();
		}
		holder.icon = (ImageView) convertView.findViewById(R.id.review_icon);
		holder.name = (TextView) convertView.findViewById(R.id.review_book_title);
		holder.count = (TextView) convertView.findViewById(R.id.cutinfo);
		
		holder.icon.setImageResource(R.drawable.button_next);
		holder.name.setText(Html.fromHtml(this.activity.items.get(position).mName));
		holder.count.setText(this.activity.items.get(position).mCount + "道");
		
		return convertView;
	}

}
