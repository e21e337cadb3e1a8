/*
 * Receives download callbacks for one file row and maps them onto the row's current task state and
 * progress widget. Progress is set on the widget directly. Start, finish and failure redraws go to
 * the UI thread of the hosting OBLServiceMainActivity through ShowDownloadingRunnable,
 * ShowFinishedRunnable and ShowFailedRunnable. A failed task is also persisted through
 * DownloadManager.saveTask.
 */
package cn.com.obdarix.tx.views;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.download.DownloadListener;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class DownloadStatusListener implements DownloadListener {
  final WorkFileItemView owner;
  private DownloadTask task;

  public DownloadStatusListener(WorkFileItemView workFileItemView,
                                DownloadTask task) {
    this.owner = workFileItemView;
    this.task = task;
  }

  @Override
  public final void onFinished() {
    owner.task.setState(DownloadState.FINISHED);
    // 在主线程显示完成状态
    ((OBLServiceMainActivity) owner.context)
        .runOnUiThread(new ShowFinishedRunnable(this));
  }

  @Override
  public final void onProgress(int finished, int length, int speed) {
    // Each report marks the task DOWNLOADING. The percentage below is finished/length as floats
    // times 100, then truncated: 512 of 2048 gives 25. A length of 0 gives Infinity, or NaN when
    // finished is also 0, which the int cast turns into Integer.MAX_VALUE or 0.
    owner.task.setState(DownloadState.DOWNLOADING);
    // 更新进入条
    owner.progressView.progressView.setProgress((int) (Float
        .parseFloat(String.valueOf(finished))
        / Float.parseFloat(String.valueOf(length)) * 100));
  }

  @Override
  public final void onStart() {
    // onStart is the only callback in this class that checks owner.task for null before setting
    // its state.
    if (owner.task != null)
      owner.task.setState(DownloadState.INITIALIZE);
    // 在主线程显示重置状态
    ((OBLServiceMainActivity) owner.context)
        .runOnUiThread(new ShowDownloadingRunnable(this));
  }

  @Override
  public final void onPause() {
    owner.task.setState(DownloadState.PAUSE);
  }

  @Override
  public final void onStop() {
    owner.task.setState(DownloadState.PAUSE);
  }

  @Override
  public final void onFailed() {
    owner.task.setState(DownloadState.FAILED);
    // The getInstance() result is discarded; saveTask is called statically.
    DownloadManager.getInstance();
    DownloadManager.saveTask(owner.task);
    // 在主线程显示失败状态
    ((OBLServiceMainActivity) owner.context)
        .runOnUiThread(new ShowFailedRunnable(this));
  }
}
