/*
 * Opens FeedBackCreateActivity for a follow-up on the current subject, passing the subject id and
 * the first chat item's reply type; the result comes back with request code 0.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

final class FeedBackReplyClickListener implements View.OnClickListener {
	final FeedBackChatActivity activity;
	FeedBackReplyClickListener(FeedBackChatActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		// 点击再次反馈
		Intent intent = new Intent(activity, FeedBackCreateActivity.class);// 跳转至意见反馈界面
		intent.putExtra("params2", activity.subjectId);
		// chatItems must hold at least one item, or get(0) throws.
		intent.putExtra("params1", activity.chatItems.get(0).getReply_type());// 再次反馈带过来参数，跳转时带到实体类中
		activity.startActivityForResult(intent, 0);
	}
}
