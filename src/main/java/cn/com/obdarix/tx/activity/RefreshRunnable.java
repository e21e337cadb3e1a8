/*
 * Runs the reply view's reload; RefreshListener posts it to the UI thread.
 */
package cn.com.obdarix.tx.activity;

final class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public final void run() {
        listener.owner.reload();
    }
}
