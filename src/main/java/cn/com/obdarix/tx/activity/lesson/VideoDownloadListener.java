/*
 * Receives a video task's download events and mirrors them into the activity. Each callback sets
 * the state on activity.downloadTask, which the click listener later switches on, and updates the
 * button label, mostly through small UI-thread runnables; onProgress and onStop also set the label
 * directly. On failure, the task held by this listener is removed from the download manager.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.utils.download.DownloadListener;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class VideoDownloadListener implements DownloadListener {
    public VideoDownloadListener(TXLessonVideoDetailActivity txLessonVideoDetailActivity, DownloadTask downloadTask) {
        activity = txLessonVideoDetailActivity;
        this.downloadTask = downloadTask;
    }

    public final void onFinished() {
        activity.downloadTask.setState(DownloadState.FINISHED);
        activity.runOnUiThread(new MarkDownloadedRunnable(this));
    }

    public final void onProgress(int i, int j, int k) {
        activity.downloadTask.setState(DownloadState.DOWNLOADING);
        activity.downloadButton.setText("下载中");
        // Example: i=300 and j=1200 give 25. If j is 0, the float division yields infinity or NaN,
        // which casts to Integer.MAX_VALUE or 0.
        activity.progressBar
                .setProgress((int) (Float.parseFloat(String.valueOf(i))
                        / Float.parseFloat(String.valueOf(j)) * 100F));
    }

    public final void onStart() {
        activity.downloadTask.setState(DownloadState.INITIALIZE);
        activity.runOnUiThread(new ResetWaitingRunnable(this));
    }

    public final void onPause() {
        activity.downloadTask.setState(DownloadState.PAUSE);
        activity.runOnUiThread(new PauseLabelRunnable(this));
    }

    public final void onStop() {
        activity.downloadTask.setState(DownloadState.PAUSE);
        activity.downloadButton.setText("暂停");
        activity.runOnUiThread(new PausedFromDownloadRunnable(this));
    }

    public final void onFailed() {
        activity.downloadTask.setState(DownloadState.FAILED);
        DownloadManager.getInstance();
        DownloadManager.removeTask(downloadTask);
        activity.runOnUiThread(new FailedStateRunnable(this));
    }

    final TXLessonVideoDetailActivity activity;
    private DownloadTask downloadTask;

}
