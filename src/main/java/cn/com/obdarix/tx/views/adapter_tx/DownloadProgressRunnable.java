/*
 * Sets one row's progress bar on the UI thread from the downloaded and total counts it was created
 * with.
 */
package cn.com.obdarix.tx.views.adapter_tx;

final class DownloadProgressRunnable implements Runnable { // 更新每条记录的进度
     final DownloadProgressListener holder;
     final int               downed;
     final int               total;

    DownloadProgressRunnable(DownloadProgressListener holder, int downed, int total) {
        this.holder = holder;
        this.downed = downed;
        this.total = total;
    }

    @Override
    public final void run() {
        // Uses float division, then truncates: 750 of 3000 gives 0.25 × 100 = 25. A total of 0
        // gives Infinity, or NaN when downed is also 0, and the int cast turns these into
        // Integer.MAX_VALUE or 0.
        holder.progressBar.setProgress((int) ((Float.parseFloat("" + downed)) / (Float.parseFloat("" + total)) * 100));
    }
}
