/*
 * Posted to the UI thread when a video download finishes; it labels the button 已下载 (downloaded)
 * and hides the progress bar.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class MarkDownloadedRunnable implements Runnable {

    MarkDownloadedRunnable(VideoDownloadListener videoDownloadListener) {
        owner = videoDownloadListener;
    }

    public final void run() {
        owner.activity.downloadButton.setText("已下载");
        owner.activity.progressBar.setVisibility(View.GONE);
    }
    final VideoDownloadListener owner;
}
