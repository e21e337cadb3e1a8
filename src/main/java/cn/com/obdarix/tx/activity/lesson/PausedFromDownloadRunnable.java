package cn.com.obdarix.tx.activity.lesson;

/**
 * Sets the same pause label on the UI thread for onStop.
 */
final class PausedFromDownloadRunnable implements Runnable {

    PausedFromDownloadRunnable(VideoDownloadListener videoDownloadListener) {
        owner = videoDownloadListener;
    }

    public final void run() {
        owner.activity.downloadButton.setText("暂停");

    }
    final VideoDownloadListener owner;
}
