/*
 * Lists search results as plain text, underlining and coloring the first occurrence of a keyword
 * that is fixed at construction. setItems only replaces the list, so the caller has to notify the
 * adapter before the ListView redraws. Each row's content HTML is flattened to text, escaped and
 * rebuilt as HTML, so that only the highlight markup is read as tags.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;

import java.util.ArrayList;

public final class SearchResultAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private ArrayList<EnglishBQuestion> items;

	private String keyword;
	private Spanned highlightedText;

	public SearchResultAdapter(Context context, String keyword) {
		this.context = context;
		this.keyword = keyword;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItems(ArrayList<EnglishBQuestion> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items != null) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		SearchResultViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.search_result_list_item, null);
			holder = new SearchResultViewHolder(this, view);
			holder.bindViews();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (SearchResultViewHolder) view.getTag();
		}

		String str = Html.fromHtml(items.get(position).content).toString();
        // A null keyword, or one not found, leaves the text unstyled. An empty keyword counts as
        // found at 0 with length 0, so the text shows without any visible highlight.
        if (keyword == null || !str.contains(keyword)) {
            holder.textView.setText(Html.fromHtml(TextUtils.htmlEncode(str)));
        } else {
        	int start = str.indexOf(keyword);
        	int len = keyword.length();
            //start the highlighting
        	highlightedText = Html.fromHtml(TextUtils.htmlEncode(str.substring(0, start))
        			+ "<u><font color=#2BC8AD>"
        			+ TextUtils.htmlEncode(str.substring(start, start + len)) 
        			+ "</font></u>"
        			+ TextUtils.htmlEncode(str.substring(start + len, str.length())));
            holder.textView.setText(highlightedText);
        }  

		return view;
	}
}
