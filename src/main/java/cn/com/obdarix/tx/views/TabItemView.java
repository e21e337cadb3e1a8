/*
 * Inflates a tab layout showing a title and handles its clicks. A click first notifies the
 * TabClickListener, then restyles the siblings in the parent: the clicked view gets the checked
 * background and every other ViewGroup child the unchecked one.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.listener.TabClickListener;

public final class TabItemView implements View.OnClickListener {
	private Context		context;
	private View		rootView;

	private TextView	titleView;

	private TabClickListener	tabClickListener;

	public TabItemView(Context context, String title) {
		this.context = context;
		this.rootView = LayoutInflater.from(context).inflate(
				R.layout.tab_item_view, null);
		rootView.setOnClickListener(this);
		this.titleView = (TextView) rootView
				.findViewById(R.id.tab_item_text);
		titleView.setText(title);
	}

	public final View getView() {
		return this.rootView;
	}

	public final void setOnTabClickListener(TabClickListener listener) {
		this.tabClickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		// The listener must be set before the first click, because it is not checked for null.
		tabClickListener.onTabClick(v);

		// The view must be attached to a ViewGroup parent. Children that are not ViewGroups keep
		// their backgrounds.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = parent.getChildAt(i);
			if (child instanceof ViewGroup) {
				if (child == v) {
					child.setBackgroundResource(R.drawable.bg_tab_checked);
				} else {
					child.setBackgroundResource(R.drawable.bg_tab_unchecked);
				}
			}
		}
	}
}
