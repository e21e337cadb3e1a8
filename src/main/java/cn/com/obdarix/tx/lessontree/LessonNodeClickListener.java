/*
 * Reacts to taps on a lesson row's download control. Users who are not logged in get a login
 * dialog. On a mobile connection, until OBMainApp.flagM is set, the tap only opens a warning whose
 * confirm button runs DownloadConfirmListener instead. Otherwise the tap either requests the
 * resource details, which DownloadUrlCallback turns into a new DownloadTask, or moves the existing
 * task between running, paused and restarted, keeping progressView.state and the saved task in
 * step.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;

import java.util.HashMap;

final class LessonNodeClickListener implements View.OnClickListener {
    final LessonNodeViewHolder holder;

    LessonNodeClickListener(LessonNodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            // This cast needs the holder's context to be an OBLServiceMainActivity.
            CommonUiUtils.getInstance().showLoginRequiredDialog((OBLServiceMainActivity) holder.context);
        } else {
            // network types 2 and 3 are mobile connections: ask once before downloading
            if (!OBMainApp.flagM
                    && (CommonUiUtils.getNetworkType((Context) holder.context) == 2
                    || CommonUiUtils.getNetworkType((Context) holder.context) == 3)) {
                CommonUiUtils.getInstance().showDialogWithTitleAndButtons(holder.context, "提示", "您当前处于移动网络下，是否确认此操作？", "取消",
                        "确认", holder.downloadConfirmListener);
            } else {
                // state 1: nothing downloaded yet, fetch the resource details first
                if (holder.progressView.state == 1) {
                    HashMap<String, String> urlMap = new HashMap<String, String>();
                    urlMap.put("userId", OBMainApp.currentUser.jPlatformId);
                    urlMap.put("resourceId", holder.lesson.getId());
                    urlMap.put("level", holder.lesson.getLevel());
                    urlMap.put("courseId", holder.lesson.getCourseId());
                    urlMap.put("redirectType", holder.lesson.getRedirectType());
                    // The row moves to state 2 right after sending. Another tap before the reply
                    // reaches the task branch and, with no task yet, does nothing.
                    // DownloadUrlCallback resets the row to state 1 on any failure.
                    new RequestSender().send("classmate/resource/getResourceDetail.json", urlMap, null, 1, new DownloadUrlCallback(holder));

                    holder.progressView.showResume();
                    holder.progressView.state = 2;
                } else if (holder.downloadTask != null) {
                    // The task's state picks the action: pause while starting or running, resume
                    // when paused, restart when failed, and nothing when finished.
                    switch (holder.downloadTask.getState()) {
                        case INITIALIZE:
                            DownloadManager.getInstance().pauseTask(holder.downloadTask);
                            holder.downloadTask.setState(DownloadState.PAUSE);
                            holder.progressView.showReady();
                            break;
                        case DOWNLOADING:
                            DownloadManager.getInstance().pauseTask(holder.downloadTask);
                            holder.downloadTask.setState(DownloadState.PAUSE);
                            holder.progressView.showReady();
                            break;
                        case PAUSE:
                            DownloadManager.getInstance().resumeTask(holder.downloadTask);
                            holder.downloadTask.setState(DownloadState.INITIALIZE);
                            holder.progressView.showResume();
                            break;
                        // Restart from zero: the partial file is deleted and the size reset and
                        // saved. Then the task is resumed in the manager or, if the manager no
                        // longer holds it, added again.
                        case FAILED:
                            DownloadManager.getInstance().deleteTaskFile(holder.downloadTask);
                            holder.downloadTask.setDownloadedSize(0L);
                            DownloadManager.getInstance().saveTask(holder.downloadTask);
                            if (DownloadManager.getInstance().containsTask(holder.downloadTask)) {
                                DownloadManager.getInstance().resumeTask(holder.downloadTask);
                            } else {
                                DownloadManager.getInstance().addTask(holder.downloadTask);
                            }
                            holder.progressView.showResume();
                            holder.progressView.state = 2;
                            break;
                        default:
                            break;
                    }
                    // Saves the state set above, so a row rebuilt later restores the same look.
                    DownloadManager.getInstance().saveTask(holder.downloadTask);
                }
            }
        }
    }
}
