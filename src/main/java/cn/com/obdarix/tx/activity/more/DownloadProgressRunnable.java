/*
 * Carries one progress snapshot to the UI thread and writes it, formatted, into the list screen's
 * size label; the values are fixed when it is posted.
 */
package cn.com.obdarix.tx.activity.more;

final class DownloadProgressRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;
  final int done;
  final int total;

  DownloadProgressRunnable(DownloadProgressCallback owner, int done, int total)
  {
    this.owner = owner;
    this.done = done;
    this.total = total;
  }

  @Override
  public final void run()
  {
    this.owner.activity.downloadingSizeText.setText(TXDownloadManageerListActivity.formatProgress(this.done, this.total));
  }
}
