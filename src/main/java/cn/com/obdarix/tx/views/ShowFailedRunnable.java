/*
 * Posted by DownloadStatusListener.onFailed to give the row's progress widget its failed look.
 */
package cn.com.obdarix.tx.views;

final class ShowFailedRunnable implements Runnable {
  final DownloadStatusListener owner;

  ShowFailedRunnable(DownloadStatusListener downloadStatusListener) {
    this.owner = downloadStatusListener;
  }

  @Override
  public final void run() {
    owner.owner.progressView.showFailed();
  }
}
