/*
 * Inflates one system notice item and fills it from a TxMainMessages record with the title,
 * content, issue date, a fixed link label and the unread marker. findViews must run after
 * construction and before bind, because bind uses the views it stores.
 */
package cn.com.obdarix.tx.views.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMainMessages;

import java.text.SimpleDateFormat;

public final class SysNoticeHolder {
	private TextView titleView;
	private TextView contentView;
	private TextView linkView;
	private TextView dateView;
	private ImageView iconView;
	private View rootView;

	public SysNoticeHolder(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.tx_sys_list_item, null);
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
		contentView.setText(messages.jSysContent);
		dateView.setText(dateFormat.format(messages.jIssueDate));
		
		linkView.setVisibility(View.VISIBLE);
		// The view found by the tx_notice_hidden id is used here as a visible link label reading
		// 点击查看 (tap to view).
		linkView.setText("点击查看");
		// The unread marker is shown only while the message is unread.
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
		linkView = (TextView) rootView.findViewById(R.id.tx_notice_hidden);
		dateView = (TextView) rootView.findViewById(R.id.tx_notice_date);
		iconView = (ImageView) rootView.findViewById(R.id.tx_notice_icon);

	}

}
