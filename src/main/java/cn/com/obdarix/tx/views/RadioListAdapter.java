/*
 * List adapter for dialog rows that shows each string in items beside a radio button bound to the
 * entry at the same index in checked, so checked must be at least as long as items.
 */
package cn.com.obdarix.tx.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class RadioListAdapter extends BaseAdapter {
	private String[] items;
	private boolean[] checked;
	private boolean multiChoice;
	/**
	 * Supplies the inflater used in getView, so it must be set before the list is shown.
	 */
	OBCustomDiaolog dialog;

	/**
	 * Leaves exactly one entry true when which is in range, so which 2 over four rows gives false,
	 * false, true, false; an out-of-range which clears all. Rows redraw only after
	 * notifyDataSetChanged.
	 */
	public final void selectItem(int which) {
		for (int i = 0; i < checked.length; i++) {
			if (i == which) {
				checked[i] = true;
			} else {
				checked[i] = false;
			}
		}
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows come back as they were, so every value that differs per row is rewritten
		// below.
		if (convertView == null) {
			convertView = dialog.getLayoutInflater().inflate(
					R.layout.layout_common_dialog_item_radio, null);
		}
		final String item = items[position];
		boolean selected = checked[position];
		RadioButton radioButton = (RadioButton) convertView
				.findViewById(R.id.list_item_radio_button);
		if (multiChoice) {
			radioButton.setVisibility(View.VISIBLE);
			radioButton.setChecked(selected);
		} else {
			// INVISIBLE keeps the button's space, so the text stays at the same position in both
			// modes.
			radioButton.setVisibility(View.INVISIBLE);
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.list_item_text_view);
		textView.setText(item);
		return convertView;
	}

}
