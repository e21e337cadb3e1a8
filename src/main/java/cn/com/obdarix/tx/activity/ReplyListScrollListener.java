/*
 * Drives paging of the reply list. onScroll stores the index of the last visible row in the
 * activity's scrollState field. When scrolling stops at the end and enough replies are loaded, it
 * requests the page after the last loaded reply and shows a loading hint.
 */
package cn.com.obdarix.tx.activity;

import android.widget.AbsListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply2;

final class ReplyListScrollListener implements AbsListView.OnScrollListener {
	final ReplayActivity activity;

	ReplyListScrollListener(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.activity.scrollState = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Scrolled to the end while idle: load the next page of replies
		if ((scrollState == 0)
				&& (this.activity.scrollState == this.activity.replyAdapter
						.getCount())
				&& (this.activity.subReplies.size() > -1 + this.activity.pageSize)
				&& (!this.activity.noMoreData)) {
			this.activity.replyId = ((Reply2) this.activity.subReplies
					.get(-1 + this.activity.subReplies.size())).getcId();
			this.activity.loadType = 1;
			this.activity.mService.getCommentDetail(ReplayActivity.class,
					"" + this.activity.rootReply.getcId(),
					this.activity.pageSize,
					"" + this.activity.replyId,
					"" + this.activity.loadType);
			this.activity.showLoadingProgress(this.activity,
					R.string.loading_more_hint);
		}
	}
}
