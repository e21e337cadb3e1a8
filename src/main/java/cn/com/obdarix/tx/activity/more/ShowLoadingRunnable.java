/*
 * When run, sets the refreshing label of the chat list in the FeedBackRefreshListener's activity
 * to "正在加载..." (loading).
 */
package cn.com.obdarix.tx.activity.more;

final class ShowLoadingRunnable implements Runnable {

    private final FeedBackRefreshListener holder;

    ShowLoadingRunnable(FeedBackRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.chatListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
    }
}
