/*
 * Posted to the UI thread by onStart to set the download button label to 等待 (waiting).
 */
package cn.com.obdarix.tx.activity.lesson;

final class ResetWaitingRunnable implements Runnable {

    ResetWaitingRunnable(VideoDownloadListener videoDownloadListener) {
        owner = videoDownloadListener;
    }

    public final void run() {
        owner.activity.downloadButton.setText("等待");
    }
    final VideoDownloadListener owner;
}
