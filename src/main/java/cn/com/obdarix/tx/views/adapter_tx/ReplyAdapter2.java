/*
 * Lists the replies in a conversation, each as one text view filled by
 * CommentHelper.bindCommentText with the author, the user replied to, the content and a formatted
 * time. The row's tag holds the text view, and the text view's own tag holds the current Reply2,
 * so the shared listeners can find which reply was tapped.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.utils.CommentHelper;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 回复对话的评论adapter
 */
public final class ReplyAdapter2 extends BaseAdapter {

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	List<Reply2> replies;

	Context context;

	View.OnClickListener clickListener;
	View.OnLongClickListener longClickListener;

	/**
	 * Must be set before any row is tapped, because both shared listeners call it directly.
	 */
	public ReplyActionCallback actionListener;

	public ReplyAdapter2(Context context, List<Reply2> replies) {
		clickListener = new ReplyClickListener(this);
		longClickListener = new ReplyLongClickListener(this);
		this.context = context;
		this.replies = replies;
	}

	@Override
	public int getCount() {
		return  replies.size();
	}



	@Override
	public Object getItem(int position) {
		return replies.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text;

		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.txholder_reply_withcontent, null);
			text = (TextView) convertView.findViewById(R.id.global_layout_content);
			convertView.setTag(text);
		} else {
			text = (TextView) convertView.getTag();
		}

		Reply2 reply = replies.get(position);

		// The reply time becomes a Long, which format accepts as milliseconds since the epoch.
		CommentHelper.bindCommentText(
				context, //
				reply.getUserName(), //
				reply.getUserId(), //
				reply.getReplyUserName(), //
				reply.getReplyUserId(), //
				reply.getcContent(), //
				dateFormat.format(Long.valueOf(reply.getcDateTime())), //
				text);

		// The tag is overwritten on every bind, so a recycled row always points at its current
		// reply.
		text.setTag(reply);
		text.setOnClickListener(clickListener);
		text.setOnLongClickListener(longClickListener);
		return convertView;
	}

}
