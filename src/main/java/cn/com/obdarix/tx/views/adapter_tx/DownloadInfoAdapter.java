/*
 * Adapts a list of DownladInfo entries to rows, each showing an icon, an HTML-rendered name and a
 * video count. The list is supplied through setDownloads, and getView builds each row from it.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.LessonListClickHandler;
import cn.com.obdarix.tx.bean.message.DownladInfo;

import java.util.ArrayList;

/**
 * 下载课程目录适配器
 */
public final class DownloadInfoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Null until setDownloads is called, and getCount reads it directly, so the list must be set
	 * before the adapter is attached to a view.
	 */
	private ArrayList<DownladInfo> downloads;
	LessonListClickHandler lessonListener = null;


	public DownloadInfoAdapter(Context context) {
		super();
		this.context = context;

	}

	public void setDownloads(ArrayList<DownladInfo> downloads) {
		this.downloads = downloads;
	}

	public int getCount() {
		return downloads.size();
	}

	public Object getItem(int position) {
		return downloads.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so no state carries over
		// from recycled rows.
		View view = LayoutInflater.from(context).inflate(R.layout.tx_download_info_item, null);
		ImageView downloadIcon = (ImageView) view.findViewById(R.id.downloadInfoIcon);
		TextView downloadName = (TextView) view.findViewById(R.id.downloadInfoName);
		TextView videoCount = (TextView) view.findViewById(R.id.downloadInfoCount);

		DownladInfo downloadInfo = downloads.get(position);
		// The icon depends on row position, not on the item. Positions 0 to 5 each get a fixed
		// drawable, and position 6 or later keeps the layout's default background.
		switch (position) {
		case 0:
			downloadIcon.setBackgroundResource(R.drawable.img_tx_download_eng_zh);
			break;
		case 1:
			downloadIcon.setBackgroundResource(R.drawable.img_tx_downloadinfo_eb);
			break;
		case 2:
			downloadIcon.setBackgroundResource(R.drawable.img_tx_download_worker);
			break;
		case 3:
			downloadIcon.setBackgroundResource(R.drawable.img_download_info_book);
			break;
		case 4:
			downloadIcon.setBackgroundResource(R.drawable.img_download_info_homework);
			break;
		case 5:
			downloadIcon.setBackgroundResource(R.drawable.img_tx_download_catalog);
			break;
		default:
			break;
		}
		// jName is parsed as HTML, so markup in it renders. The count is concatenated with ""
		// because setText with an int would be read as a string resource id.
		downloadName.setText(Html.fromHtml(downloadInfo.jName));
		videoCount.setText(downloadInfo.jVideoCount + "");
		return view;
	}
}
