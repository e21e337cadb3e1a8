/*
 * Walks every download task the DownloadManager reports. Each task in INITIALIZE or DOWNLOADING
 * state that the manager does not report as running is marked PAUSE and saved. Tasks in other
 * states, and running ones, are left untouched.
 */
package cn.com.obdarix.tx.activity;

import java.util.List;

import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class PauseUnfinishedDownloadsTask implements Runnable {
    final TXMainActivity activity;

    PauseUnfinishedDownloadsTask(TXMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DownloadManager manager = DownloadManager
                .getInstance();
        DownloadManager
                .getInstance();
        List<DownloadTask> tasks = DownloadManager
                .getDownloadTasks();
        int i = 0;
        while (i < tasks.size()) {
            // Pending or running tasks that are no longer active get paused
            if ((((DownloadTask) tasks.get(i)).getState() == DownloadState.INITIALIZE
                    || ((DownloadTask) tasks.get(i)).getState() == DownloadState.DOWNLOADING)
                    && !manager
                        .isRunning((DownloadTask) tasks.get(i))) {
                ((DownloadTask) tasks.get(i))
                        .setState(DownloadState.PAUSE);
                // The task is saved right after its state changes, once for each changed task.
                DownloadManager.saveTask((DownloadTask) tasks
                        .get(i));
            }
            ++i;
        }
    }
}
