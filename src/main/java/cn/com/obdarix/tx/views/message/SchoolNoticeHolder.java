/*
 * Inflates one school notice item and fills it from a TxMainMessages record, including a course
 * icon loaded by ImageLoader. findViews must be called after construction and before bind, because
 * bind writes to the views it stores.
 */
package cn.com.obdarix.tx.views.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMainMessages;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

public final class SchoolNoticeHolder {
	private TextView titleView;
	private TextView contentView;
	private TextView visibleView;
	private TextView dateView;
	private TextView courseView;
	private ImageView iconView;
	private View rootView;
	
	/**
	 * Shared by every holder. The same background drawable is shown while loading, for an empty
	 * address and on failure. Images are cached in memory and on disk, and EXIF orientation is
	 * honoured.
	 */
	public static DisplayImageOptions imageOptions =
			new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.background2_normal)
					.showImageForEmptyUri(R.drawable.background2_normal)
					.showImageOnFail(R.drawable.background2_normal)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.build();

	public SchoolNoticeHolder(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.tx_school_list_item, null);
	}

	/**
	 * 获取View
	 */
	public View getView() {
		return rootView;
	}

	/**
	 * 绑定数据
	 */
	public void bind(TxMainMessages messages){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
		titleView.setText(messages.jTitle);
		contentView.setText(messages.jSchoolContent);
		// The issue date is shown as yyyy/MM/dd in the default locale and time zone.
		dateView.setText(dateFormat.format(messages.jIssueDate));
		// The view found by the tx_notice_hidden id is always made visible for school notices.
		visibleView.setVisibility(View.VISIBLE);
		courseView.setText(messages.courseName);
		ImageLoader.getInstance().displayImage(messages.iconUrl, iconView, imageOptions);
		
		// The unread marker is looked up on each bind and shown only when the message is unread.
		ImageView readMarkView = (ImageView) rootView.findViewById(R.id.tx_latest_info_unread);
		if (messages.isRead) {
			readMarkView.setVisibility(View.GONE);
		} else {
			readMarkView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 查找Views
	 */
	public void findViews() {
		titleView = (TextView) rootView.findViewById(R.id.tx_notice_title);
		contentView = (TextView) rootView.findViewById(R.id.tx_notice_content);
		visibleView = (TextView) rootView.findViewById(R.id.tx_notice_hidden);
		dateView = (TextView) rootView.findViewById(R.id.tx_notice_date);
		courseView = (TextView) rootView.findViewById(R.id.tx_notice_course);
		iconView = (ImageView) rootView.findViewById(R.id.tx_notice_course_icon);

	}

}
