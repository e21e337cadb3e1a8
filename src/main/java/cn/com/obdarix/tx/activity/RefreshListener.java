/*
 * Answers a pull-to-refresh gesture by posting the reply view's reload to the UI thread.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.pulllist.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {
    final CommunityReplyView owner;

    RefreshListener(CommunityReplyView replyView) {
        owner = replyView;
    }

    @Override
    public final void onRefresh() {
        owner.activity.runOnUiThread(new RefreshRunnable(this));
    }
}
