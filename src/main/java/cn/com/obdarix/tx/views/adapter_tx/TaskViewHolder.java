/*
 * Looks up the views of one download task row once, for DownloadTaskAdapter to reuse when the row
 * is recycled.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.views.circleprogress.MasterLayout;

/**
 * 视频View
 *
 */
final class TaskViewHolder {

	final DownloadTaskAdapter adapter;
	public TextView titleView;
	public TextView nameView;
	public TextView statusView;
	public MasterLayout progressView;
	public CheckBox checkBox;

	TaskViewHolder(DownloadTaskAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.title_view_01c0);
		nameView = (TextView) view.findViewById(R.id.name_view_01c1);
		statusView = (TextView) view.findViewById(R.id.status_view);
		progressView = (MasterLayout) view.findViewById(R.id.progress_view);
		checkBox = (CheckBox) view.findViewById(R.id.courseCheckBox);
		// Storing the holder as the tag lets getView recover it from a recycled convertView
		// instead of looking the views up again.
		view.setTag(this);
	}
}
