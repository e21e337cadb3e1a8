/*
 * Receives DownloadManager callbacks for one lesson row's task, registered by
 * LessonNodeViewHolder.registerDownload. Each callback copies the event into the holder's task
 * state. Start, finish and fail also post a runnable to the activity's UI thread to change the
 * progress view, so the holder's context must be a TXLessonDetialActivity.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.util.Log;

import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.utils.download.DownloadListener;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class LessonDownloadListener implements DownloadListener {
    final LessonNodeViewHolder holder;
    private DownloadTask downloadTask;
    
    public LessonDownloadListener(LessonNodeViewHolder holder, DownloadTask task) {
        this.holder = holder;
        this.downloadTask = task;
    }

    @Override
    public void onFinished() {
        Log.d("debbug", "onDownloadFinish");
        holder.downloadTask.setState(DownloadState.FINISHED);
        ((TXLessonDetialActivity) holder.context).runOnUiThread(new FinishDownloadRunnable(this));
        
    }

    @Override
    public void onProgress(int receivedSize, int totalSize, int downloadSpeed) {
        holder.downloadTask.setState(DownloadState.DOWNLOADING);
        // Percent done as an integer: 512 of 2048 bytes gives 0.25 * 100 = 25.
        holder.progressView.progressView.setProgress((int) (Float.parseFloat(String.valueOf(receivedSize)) / Float.parseFloat(String.valueOf(totalSize)) * 100));
    }

    @Override
    public void onStart() {
        Log.d("debbug", "onDownloadStart");
        if (holder.downloadTask != null) {
            holder.downloadTask.setState(DownloadState.INITIALIZE);
        }
        ((TXLessonDetialActivity) holder.context).runOnUiThread(new StartDownloadRunnable(this));
    }

    @Override
    public void onPause() {
        Log.d("debbug", "onDownloadPause");
        holder.downloadTask.setState(DownloadState.PAUSE);
    }

    @Override
    public void onStop() {
        Log.d("debbug", "onDownloadStop");
        // A stop is treated like a pause, so a later tap on the row resumes the task.
        holder.downloadTask.setState(DownloadState.PAUSE);
    }

    @Override
    public void onFailed() {
        Log.d("debbug", "onDownloadFail");
        holder.downloadTask.setState(DownloadState.FAILED);
        Context context = holder.context;
        // Saving the FAILED state lets a rebuilt row show the failed look, and a tap on that row
        // restarts the download.
        DownloadManager.getInstance().saveTask(holder.downloadTask);
        ((TXLessonDetialActivity) holder.context).runOnUiThread(new FailDownloadRunnable(this));
    }

}
