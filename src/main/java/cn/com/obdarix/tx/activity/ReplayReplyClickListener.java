/*
 * Requests comment detail for the root reply in ReplayActivity, passing the first sub-reply's id
 * and a load type of -1.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.R;

final class ReplayReplyClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		// get(0) requires subReplies to be non-empty; its cId becomes replyId for the request.
		activity.replyId = ((Reply2) activity.subReplies.get(0)).getcId();
		activity.loadType = -1;
		activity.showLoadingProgress(activity, R.string.ob_loading_tips);
		activity.mService.getCommentDetail(ReplayActivity.class, activity.rootReply.getcId() + "", activity.pageSize, activity.replyId + "", activity.loadType + "");
	}

	ReplayReplyClickListener(ReplayActivity activity) {
		this.activity = activity;
	}

	final ReplayActivity activity;
}
