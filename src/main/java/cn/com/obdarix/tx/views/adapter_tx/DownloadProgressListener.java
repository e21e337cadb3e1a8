/*
 * Receives download callbacks for one lesson row and forwards progress and completion to that
 * row's views. It does this by posting runnables through runOnUiThread, so the view changes run on
 * the UI thread whatever thread calls the listener. The adapter's context is cast to
 * TXLessonDownloadDetailActivity, so the adapter must be built with that activity or the cast
 * throws ClassCastException. The start, pause, failure and stop callbacks do nothing, so the row's
 * icon stays as the click listener set it.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obdarix.tx.activity.lesson.TXLessonDownloadDetailActivity;
import cn.com.obdarix.tx.utils.download.DownloadListener;

 final class DownloadProgressListener implements DownloadListener {
    final LessonDownloadAdapter adapter;
    ProgressBar            progressBar;
    TextView               statusText;
    ImageView              actionButton;

    public DownloadProgressListener(LessonDownloadAdapter adapter,
            ProgressBar progressBar, TextView statusText, ImageView actionButton) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    @Override
    public final void onFinished() {
        ((TXLessonDownloadDetailActivity) adapter.context)
                .runOnUiThread(new DownloadFinishedRunnable(this));
    }

    @Override
    public final void onProgress(int downloaded, int total, int percent) {
        ((TXLessonDownloadDetailActivity) adapter.context)
                .runOnUiThread(new DownloadProgressRunnable(this, downloaded,
                        total));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onStop() {
    }
}
