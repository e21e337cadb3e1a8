/*
 * Handles the buttons of the mobile-network warning dialog that LessonNodeClickListener shows.
 * Cancel only dismisses the dialog. Confirm runs the same download step as a direct tap: it either
 * requests the resource details through DownloadUrlCallback or pauses, resumes or restarts the
 * holder's existing DownloadTask. It then sets OBMainApp.flagM so later taps skip the warning.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.DialogInterface;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;

import java.util.HashMap;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Row whose lesson, progress view and task the confirm branch reads and changes;
     * createNodeView must have filled them first.
     */
    final LessonNodeViewHolder holder;

    DownloadConfirmListener(LessonNodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dia, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dia.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // state 1: nothing downloaded yet, fetch the resource details first
                if (holder.progressView.state == 1) {
                    HashMap<String, String> urlMap = new HashMap<String, String>();
                    urlMap.put("userId", OBMainApp.currentUser.jPlatformId);
                    urlMap.put("resourceId", holder.lesson.getId());
                    urlMap.put("level", holder.lesson.getLevel());
                    urlMap.put("courseId", holder.lesson.getCourseId());
                    urlMap.put("redirectType", holder.lesson.getRedirectType());
                    // The view moves to its running look and state 2 right after sending, so a
                    // second tap takes the task branch instead of sending again;
                    // DownloadUrlCallback puts it back to state 1 on failure.
                    new RequestSender().send("classmate/resource/getResourceDetail.json", urlMap, null, 1, new DownloadUrlCallback(holder));

                    holder.progressView.showResume();
                    holder.progressView.state = 2;
                } else if (holder.downloadTask != null) {
                    switch (holder.downloadTask.getState()) {
                        // Starting and running tasks are both paused and shown in the ready look,
                        // so the next confirm resumes them.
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
                        // A failed task restarts from zero: the partial file is deleted and the
                        // size reset and saved, then the task is resumed if the manager still
                        // holds it or added again.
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
                    // Persists whatever state the switch above set.
                    DownloadManager.getInstance().saveTask(holder.downloadTask);
                }
                dia.dismiss();
                // Records the user's consent so LessonNodeClickListener stops showing the
                // mobile-network dialog.
                OBMainApp.flagM = true;
                break;
            default:
                break;
        }
    }
}
