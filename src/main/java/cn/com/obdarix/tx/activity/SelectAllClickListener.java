/*
 * Toggles select-all mode for the teacher fragment's lessons, switches the select_all label
 * between its two texts, updates each lesson's isSelect and redraws the list. It does nothing when
 * the list is null or empty.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class SelectAllClickListener implements View.OnClickListener {
	final TXMainActivity activity;

	SelectAllClickListener(TXMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if ((this.activity.teacherFragment.lessons == null)
				|| (this.activity.teacherFragment.lessons.isEmpty()))
			return;
		this.activity.selectMode = !this.activity.selectMode;
		TextView label = (TextView) this.activity.selectBar
				.findViewById(R.id.select_all);
		String text = this.activity.selectMode
				? "取消全选"
				: "全选";
		label.setText(text);
		int i = 0;
		// Only lessons that are not from kj and can be quit follow the toggle
		while (i < this.activity.teacherFragment.lessons.size()) {
			// Lessons that fail this test are forced to false even when the mode is on; for
			// example, with mode on, a lesson whose fromkj is 1 ends unselected.
			if ((this.activity.teacherFragment.lessons.get(i).fromkj
					.intValue() == 0)
					&& (this.activity.teacherFragment.lessons.get(i).canQuit))
				this.activity.teacherFragment.lessons.get(i).isSelect = this.activity.selectMode;
			else
				this.activity.teacherFragment.lessons.get(i).isSelect = false;
			++i;
		}
		this.activity.teacherFragment.adapter.notifyDataSetChanged();
	}
}
