/*
 * Shows the failed look on the row's progress view; LessonDownloadListener.onFailed posts it to
 * the UI thread.
 */
package cn.com.obdarix.tx.lessontree;

final class FailDownloadRunnable implements Runnable {
    final LessonDownloadListener listener;

    FailDownloadRunnable(LessonDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.progressView.showFailed();
    }
}
