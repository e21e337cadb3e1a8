package cn.com.obdarix.tx.activity;

import java.util.List;

import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

/**
 * Marks tasks left INITIALIZE or DOWNLOADING without an active worker as PAUSE and saves each, so
 * stored state stops showing them running.
 */
final class PauseUnfinishedDownloadsTask implements Runnable {
    final TXMainActivity activity;

    PauseUnfinishedDownloadsTask(TXMainActivity paramTXMainActivity) {
        this.activity = paramTXMainActivity;
    }

    @Override
    public final void run() {
        DownloadManager localDownloadManager1 = DownloadManager
                .getInstance();
        DownloadManager
                .getInstance();
        List<DownloadTask> localList = DownloadManager
                .getDownloadTasks();
        int i = 0;
        while (i < localList.size()) {
            // Pending or running tasks that are no longer active get paused
            if ((((DownloadTask) localList.get(i)).getState() == DownloadState.INITIALIZE
                    || ((DownloadTask) localList.get(i)).getState() == DownloadState.DOWNLOADING)
                    && !localDownloadManager1
                        .isRunning((DownloadTask) localList.get(i))) {
                ((DownloadTask) localList.get(i))
                        .setState(DownloadState.PAUSE);
                // Saved right after each state change, so an interruption keeps earlier updates.
                DownloadManager.saveTask((DownloadTask) localList
                        .get(i));
            }
            ++i;
        }
    }
}
