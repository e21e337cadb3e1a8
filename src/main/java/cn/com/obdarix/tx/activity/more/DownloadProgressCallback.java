/*
 * Passes download events for one task to the list activity. onStart, onProgress and onFinished
 * update the task's state, sizes and percentage on the calling thread. onProgress and onFinished
 * then post runnables so that only the view updates run on the UI thread. Pause, stop and failure
 * leave the task unchanged.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.download.DownloadListener;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class DownloadProgressCallback
  implements DownloadListener
{
  final TXDownloadManageerListActivity activity;
  private DownloadTask task;

  public DownloadProgressCallback(TXDownloadManageerListActivity activity, DownloadTask task)
  {
    this.activity = activity;
    this.task = task;
  }

  @Override
  public final void onFinished()
  {
    this.task.setState(DownloadState.FINISHED);
    // Downloaded is set to the last known total, so the task reads as complete.
    this.task.setDownloadedSize(this.task.totalSize);
    this.activity.runOnUiThread(new DownloadFinishedRunnable(this));
  }

  @Override
  public final void onProgress(int downloaded, int total, int speed)
  {
    this.task.setState(DownloadState.DOWNLOADING);
    this.task.setDownloadedSize((long) downloaded);
    this.task.totalSize = total;
    // Widening to long before multiplying avoids int overflow: 30,000,000 of 60,000,000 gives
    // 3,000,000,000 / 60,000,000 = 50. A total of 0 gives 0 instead of dividing by zero.
    this.task.setProgress(total > 0 ? (int) ((long) downloaded * 100 / total) : 0);
    this.task.setSpeed(speed);
    this.activity.runOnUiThread(new DownloadProgressRunnable(this, downloaded, total));
  }

  @Override
  public final void onPause()
  {
  }

  @Override
  public final void onStart()
  {
    this.task.setState(DownloadState.INITIALIZE);
  }

  @Override
  public final void onStop()
  {
  }

  @Override
  public final void onFailed()
  {
  }
}
