/*
 * Mirrors one download's progress into a TextView of a VIPHightFrequencyAdapter row. Only progress
 * and finish events do anything, and both post a Runnable through the adapter's activity so the
 * TextView is changed on the main thread. Start, pause, stop and failure leave the text as it is.
 */
package cn.com.obdarix.tx.activity;

import android.widget.TextView;

import cn.com.obdarix.tx.utils.download.DownloadListener;

final class DownloadProgressListener implements DownloadListener {
    TextView progressView;
    final VIPHightFrequencyAdapter owner;

    public DownloadProgressListener(VIPHightFrequencyAdapter vipHightFrequencyAdapter, TextView progressView) {
        owner = vipHightFrequencyAdapter;
        this.progressView = progressView;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onProgress(int progress, int total, int speed) {
        // Speed is not passed on; the runnable turns progress and total into a percentage.
        owner.activity.runOnUiThread(new ProgressUpdateRunnable(this, progress, total));
    }

    @Override
    public final void onFinished() {
        owner.activity.runOnUiThread(new DownloadDoneRunnable(this));
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFailed() {
    }
}
