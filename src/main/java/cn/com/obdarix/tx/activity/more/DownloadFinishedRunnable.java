/*
 * Runs on the UI thread after a download finishes, so the list activity reloads its rows.
 */
package cn.com.obdarix.tx.activity.more;

final class DownloadFinishedRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;

  DownloadFinishedRunnable(DownloadProgressCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.activity.refreshList();
  }
}
