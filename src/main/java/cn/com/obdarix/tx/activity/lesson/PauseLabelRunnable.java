/*
 * Posted to the UI thread by onPause to set the download button label to 暂停 (paused).
 */
package cn.com.obdarix.tx.activity.lesson;

final class PauseLabelRunnable implements Runnable {
    
    PauseLabelRunnable(VideoDownloadListener videoDownloadListener) {
        owner = videoDownloadListener;
    }

    public final void run() {
        owner.activity.downloadButton.setText("暂停");
    }

    final VideoDownloadListener owner;
}
