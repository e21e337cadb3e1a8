/*
 * Drops list item clicks that arrive within one second of the last accepted click, and forwards
 * accepted clicks to onItemClicked by position only.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * 防止listview被短时间内多次点击
 *
 */
public abstract class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
	private long lastClickTime = 0;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Calendar calendar = Calendar.getInstance();
		long currentTime = calendar.getTimeInMillis();
		// The comparison is strict, and the zero start lets the first click through: if 5000 ms is
		// accepted, 5800 and 6000 are dropped and 6001 is accepted.
		if (currentTime - lastClickTime > 1000) {
			lastClickTime = currentTime;
			onItemClicked(position);
		}
	}

	protected abstract void onItemClicked(int position);

}
