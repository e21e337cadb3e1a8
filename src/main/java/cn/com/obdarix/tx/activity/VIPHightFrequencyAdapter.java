/*
 * Lists high-frequency videos, one row per VIPHightFrequencyInfo, with its title and a status text
 * that is set to "下载" on every bind. A VideoDownloadClickListener on that text gets the adapter,
 * the video's title, download URL, info and the status view itself.
 */
package cn.com.obdarix.tx.activity;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.VIPHightFrequencyInfo;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import java.util.List;

/**
 * 高频视频列表：每行一个视频，点击状态文字下载（VideoDownloadClickListener）
 */
public final class VIPHightFrequencyAdapter extends BaseAdapter {
	/**
	 * Computed once when the adapter is built: the external storage root path plus "/download".
	 */
	final String downloadDir = Environment.getExternalStorageDirectory()
			.getPath() + "/download";

	Activity activity;

	// 最近一次点击时查到的下载任务（VideoDownloadClickListener 写入）
	DownloadTask downloadInfo;

	LayoutInflater inflater;

	List<VIPHightFrequencyInfo> items;

	public VIPHightFrequencyAdapter(Activity activity, List<VIPHightFrequencyInfo> items) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so no old listener
		// or text can carry over to another position.
		convertView = inflater.inflate(R.layout.learn_manager_list_item, null);
		VIPHightFrequencyInfo info = items.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.id_table_list_item_tv_title_bankName);
		TextView statusView = (TextView) convertView.findViewById(R.id.id_table_list_item_tv_status_bank);
		title.setText(info.VIPHightFrequencyTitle);
		statusView.setText("下载");
		statusView.setOnClickListener(new VideoDownloadClickListener(this, info.VIPHightFrequencyTitle,
				info.VIPHightFrequencyDownloadUrl, info, statusView));
		return convertView;
	}
}
