/*
 * Looks up the time, content, photo and avatar views of one feedback row once and stores itself as
 * the row's tag, which FeedBackChatAdapter reads back when the row is recycled.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class FeedBackViewHolder {
	final FeedBackChatAdapter adapter;
	TextView timeText;
	TextView contentText;
	ImageView photo;
	ImageView avatar;
	
	public FeedBackViewHolder(FeedBackChatAdapter adapter, View view) {
		this.adapter = adapter;
		timeText = (TextView)view.findViewById(R.id.tvTime);
		contentText = (TextView)view.findViewById(R.id.tvContent);
		photo = (ImageView)view.findViewById(R.id.ivPhoto);
		avatar = (ImageView)view.findViewById(R.id.ivUserPhoto);
		view.setTag(this);
	}
}
