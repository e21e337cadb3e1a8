/*
 * Sets widget state 3, the value WorkFileItemView also uses for FINISHED tasks, before showing the
 * finished look; posted from onFinished.
 */
package cn.com.obdarix.tx.views;

/** 显示下载完成信息 */
final class ShowFinishedRunnable implements Runnable {
  final DownloadStatusListener owner;

  ShowFinishedRunnable(DownloadStatusListener downloadStatusListener) {
    this.owner = downloadStatusListener;
  }

  @Override
  public final void run() {
    owner.owner.progressView.state = 3;
    owner.owner.progressView.showFinished();
  }
}
