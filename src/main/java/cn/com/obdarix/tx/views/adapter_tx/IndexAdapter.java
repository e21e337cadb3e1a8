/*
 * Lists index entries as single text rows, showing each item's viewContent and marking the row
 * selected when isSelect is true.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.IndexBean;

import java.util.List;

public final class IndexAdapter extends BaseAdapter {

	private List<? extends IndexBean> items;
	private Context context;

	public IndexAdapter(Context context,List<? extends IndexBean> items) {
		this.context=context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TextView textView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_indexbar, null);
		}
		// No holder is kept, so the text view is looked up on every call, whether the row is new
		// or recycled.
		textView = (TextView) view.findViewById(R.id.tvIndex);
		textView.setText(items.get(position).viewContent);
		// Setting the state on every bind, true or false, keeps a recycled row from carrying over
		// the previous item's selected state.
		textView.setSelected(items.get(position).isSelect);
		return view;
	}

}
