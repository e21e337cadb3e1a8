package cn.com.obdarix.tx.lessontree;

/**
 * Marks the row finished (state 3) on the UI thread after onFinished.
 */
final class FinishDownloadRunnable implements Runnable {
    final LessonDownloadListener listener;

    FinishDownloadRunnable(LessonDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.progressView.state = 3;
        listener.holder.progressView.showFinished();
    }
}
