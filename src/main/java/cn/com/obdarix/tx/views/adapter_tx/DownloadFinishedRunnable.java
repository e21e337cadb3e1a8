/*
 * Switches a row to its finished look on the UI thread, using the views held by the
 * DownloadProgressListener: the progress bar and action button are hidden and the finished label
 * is shown.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

final class DownloadFinishedRunnable implements Runnable {
    final DownloadProgressListener holder;

    DownloadFinishedRunnable(DownloadProgressListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.progressBar.setVisibility(View.GONE);// 下载完成隐藏
        holder.actionButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
    }
}
