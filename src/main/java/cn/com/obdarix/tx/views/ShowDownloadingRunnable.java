/*
 * Switches the file row's progress widget, reached through the listener's owner, to its progress
 * display.
 */
package cn.com.obdarix.tx.views;

final class ShowDownloadingRunnable implements Runnable {
  final DownloadStatusListener owner;

  ShowDownloadingRunnable(DownloadStatusListener downloadStatusListener) {
    this.owner = downloadStatusListener;
  }

  @Override
  public final void run() {
    // Run through runOnUiThread from onStart.
    owner.owner.progressView.showProgress();
  }
}
