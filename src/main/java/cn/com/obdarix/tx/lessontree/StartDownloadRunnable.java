/*
 * Switches the row's progress view to its progress look; LessonDownloadListener.onStart posts it
 * to the UI thread.
 */
package cn.com.obdarix.tx.lessontree;

final class StartDownloadRunnable implements Runnable {
    final LessonDownloadListener listener;

    StartDownloadRunnable(LessonDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.progressView.showProgress();
    }
}
