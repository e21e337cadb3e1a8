/*
 * Sets a download row's progress text to "已下载" once the download finishes.
 * DownloadProgressListener posts it to the UI thread.
 */
package cn.com.obdarix.tx.activity;

final class DownloadDoneRunnable implements Runnable {
    final DownloadProgressListener owner;

    DownloadDoneRunnable(DownloadProgressListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        owner.progressView.setText("已下载");
    }
}
