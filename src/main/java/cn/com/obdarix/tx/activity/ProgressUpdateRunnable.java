/*
 * Writes one download progress step as a percentage on the main thread.
 */
package cn.com.obdarix.tx.activity;

final class ProgressUpdateRunnable implements Runnable {
    final DownloadProgressListener parent;
    final int progress;
    final int total;

    ProgressUpdateRunnable(DownloadProgressListener downloadProgressListener, int progress,
            int total) {
        this.parent = downloadProgressListener;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final void run() {
        float f1 = Float.parseFloat(progress + "");
        float f2 = Float.parseFloat(total + "");
        // Float division avoids integer division, which would give 0 for any partial progress. For
        // example, 50 of 200 gives 25, shown as "25%"; the cast drops any fraction.
        int i = (int) (f1 / f2 * 100.0F);
        parent.progressView.setText(i + "%");
        // At completion the percentage is replaced by "已下载".
        if (progress == total) {
            parent.progressView.setText("已下载");
        }
    }
}
