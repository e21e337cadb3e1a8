/*
 * Posted to the UI thread by the video download listener when a download fails; it labels the
 * button 下载失败 (download failed) and hides the progress bar.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class FailedStateRunnable implements Runnable {
    FailedStateRunnable(VideoDownloadListener videoDownloadListener) {
        owner = videoDownloadListener;
    }

    public final void run() {
        owner.activity.downloadButton.setText("下载失败");
        owner.activity.progressBar.setVisibility(View.GONE);
    }

    final VideoDownloadListener owner;
}
