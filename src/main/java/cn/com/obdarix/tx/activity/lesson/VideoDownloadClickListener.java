/*
 * Drives the video detail download button from the current task state. It first requires a
 * free-space value of at least 50 and a downloadable resource. With no task yet it starts one;
 * otherwise it pauses, resumes or restarts a failed task, or plays the finished file.
 * VideoDownloadListener callbacks later overwrite the labels set here as the download manager
 * reports progress.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;

final class VideoDownloadClickListener implements View.OnClickListener {

    VideoDownloadClickListener(TXLessonVideoDetailActivity txLessonVideoDetailActivity) {
        activity = txLessonVideoDetailActivity;
    }

    public final void onClick(View view) {
        long fileSize = TXLessonVideoDetailActivity.availableStorageMb();
        // A value under 50 from availableStorageMb only shows the low-space toast and stops.
        if (fileSize < 50L) {
            Toast.makeText(activity, "SD卡内存空间不足", Toast.LENGTH_LONG).show();
        } else if (activity.refsDetail.jCanDownload) {
            if (activity.downloadTask == null) {
                TXLessonVideoDetailActivity.startDownload(activity,
                        activity.refsDetail.jCourseId, activity.courseName,
                        activity.refsDetail.jUrl, activity.refsDetail.jResName,
                        (new StringBuilder()).append(activity.refsDetail.jResId)
                                .toString(),
                        (new StringBuilder()).append(activity.refsDetail.jResName)
                                .toString());
            } else {
                // Only PAUSE, DOWNLOADING, FAILED and FINISHED act; any other state leaves the
                // click without effect.
                switch (activity.downloadTask.getState()) {
                case PAUSE:
                    DownloadManager.getInstance().resumeTask(
                            activity.downloadTask);
                    // With the state at INITIALIZE, further taps do nothing here until the
                    // listener moves the state on.
                    activity.downloadTask.setState(DownloadState.INITIALIZE);
                    activity.downloadButton.setText("等待");
                    break;
                case DOWNLOADING:
                    DownloadManager.getInstance()
                            .pauseTask(activity.downloadTask);
                    activity.downloadTask.setState(DownloadState.PAUSE);
                    activity.downloadButton.setText("暂停");
                    break;
                case FAILED:
                    DownloadManager.getInstance();
                    // A failed task restarts from zero: its partial file is deleted, its size
                    // reset and it is removed from the manager before being queued again.
                    DownloadManager.deleteTaskFile(activity.downloadTask);
                    activity.downloadTask.setDownloadedSize(0L);
                    DownloadManager.getInstance();
                    DownloadManager.removeTask(activity.downloadTask);
                    // If the manager still reports the task after removal, it is resumed;
                    // otherwise it is added back.
                    if (DownloadManager.getInstance().containsTask(
                            activity.downloadTask)) {
                        DownloadManager.getInstance().resumeTask(
                                activity.downloadTask);
                    } else {
                        DownloadManager.getInstance().addTask(
                                activity.downloadTask);
                    }
                    activity.downloadButton.setText("等待");
                    activity.progressBar.setVisibility(View.VISIBLE);
                    break;
                case FINISHED:
                    Intent intent = new Intent(activity, OBLMediaPlayer.class);
                    Bundle bundle = new Bundle();
                    // Example: the file name "Lesson 3&1024.mp4" gives videoname "Lesson 3"; a
                    // name made only of '&' splits to an empty array, so the full name is used.
                    String videoname[] = activity.downloadTask.getFileName()
                            .split("&");
                    if (videoname.length > 0) {
                        bundle.putString("videoname", videoname[0]);
                    } else {
                        bundle.putString("videoname", activity.downloadTask
                                .getFileName());
                    }
                    bundle.putString("videopath", (new StringBuilder()).append(
                            activity.downloadTask.getSavePath())
                            .append("/").append(
                                    activity.downloadTask.getFileName())
                            .toString());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                default:
                    break;
                }
            }
        } else {
            Toast.makeText(activity, "应版权方要求，本视频暂时无法下载！", Toast.LENGTH_SHORT).show();
        }
    }

    final TXLessonVideoDetailActivity activity;
}
