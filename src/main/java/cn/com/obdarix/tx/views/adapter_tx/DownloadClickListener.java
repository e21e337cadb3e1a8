/*
 * Handles a tap on a lesson row's download button by finding the download for that row's URL and
 * acting on its state. A running download is paused, an initialized or paused one is resumed, a
 * failed one is discarded and rebuilt, and a missing one is created. Each new task gets a
 * DownloadProgressListener bound to the same row views, so its progress and completion appear in
 * the row that was tapped. The adapter's currentTask field is shared with
 * LessonDownloadAdapter.getView, which overwrites it on every row bind, so it is looked up again
 * here before use.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.model.DownloadPointItem;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class DownloadClickListener implements View.OnClickListener {
    final ProgressBar                 progressBar;
    final TextView                    statusText;
    final ImageView                   actionButton;
    final LessonDownloadAdapter       adapter;
    final int                         position;

    DownloadClickListener(LessonDownloadAdapter adapter, int position,
            ProgressBar progressBar, TextView statusText, ImageView actionButton) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    @Override
    public final void onClick(View v) {
        // getView sets the button's tag to the same position it passes to this listener, so the
        // tag index and the stored position pick the same item.
        int position = ((Integer) v.getTag()).intValue();
        DownloadPointItem item = adapter.items.get(position);
        
        adapter.currentTask = DownloadManager.getInstance().findTask(adapter.items.get(this.position).getDownloadUrl());
        
        if (adapter.currentTask != null) {
            
            switch (adapter.currentTask.getState()) {
                // The stop image marks an active download, offering a pause on the next tap.
                case INITIALIZE:
                    
                    actionButton.setImageResource(R.drawable.image_download_item_stop);
                    DownloadManager.getInstance().resumeTask(adapter.currentTask);
                    
                    break;
                // The failed task is cancelled and removed from the manager before a new task for
                // the same item is added in its place.
                case FAILED:
                    DownloadManager.getInstance().cancelTask(adapter.currentTask);
                    DownloadManager.getInstance().removeTask(adapter.currentTask);
                    
                    // The file name drops every "/" from the title, then appends "&", the minute
                    // and the video id. For example, title "Unit 1/Intro", minute 12 and id v7
                    // give "Unit 1Intro&12v7.mp4" in the adapter's download directory.
                    DownloadTask task = new DownloadTask(item.getDownloadUrl() + "",
                            LessonDownloadAdapter.downloadDir, item.getTitle().replaceAll("/", "") + "&"
                                    + item.getMinute() + item.getVideoId()
                                    + ".mp4", item.getTitle() + "",
                            adapter.lessonId + "", "", "video",
                            adapter.sectionId, adapter.courseId);
                    
                    DownloadManager.getInstance().addTask(task);
                    
                    // The listener is bound to this row's views, so progress and the finished
                    // state update the row that was tapped.
                    DownloadManager.getInstance().registerListener(task,
                            new DownloadProgressListener(adapter, progressBar, statusText, actionButton));
                    progressBar.setVisibility(View.VISIBLE);
                    actionButton.setImageResource(R.drawable.image_download_item_stop);
                    break;
                case PAUSE:
                    
                    actionButton.setImageResource(R.drawable.image_download_item_stop);
                    DownloadManager.getInstance().resumeTask(adapter.currentTask);
                    break;
                // A running download is paused, and the start image is shown to offer resuming it.
                case DOWNLOADING:
                    actionButton.setImageResource(R.drawable.image_download_item_start);
                    DownloadManager.getInstance().pauseTask(adapter.currentTask);
                    
                    break;
                // Other states, such as FINISHED, leave the row as it is; getView already hides
                // the button for finished tasks.
                default:
                    break;
                
            }
        } else {
            
            // When no task exists for this URL, one is built exactly as in the FAILED case and
            // registered with a listener for this row.
            DownloadTask task = new DownloadTask(item.getDownloadUrl() + "",
                    LessonDownloadAdapter.downloadDir, item.getTitle().replaceAll("/", "") + "&"
                            + item.getMinute() + item.getVideoId() + ".mp4",
                    item.getTitle() + "", adapter.lessonId + "", "", "video",
                    adapter.sectionId, adapter.courseId);
                    
            DownloadManager.getInstance().addTask(task);
            
            DownloadManager.getInstance().registerListener(task, new DownloadProgressListener(adapter, progressBar, statusText, actionButton));
            progressBar.setVisibility(View.VISIBLE);
            actionButton.setImageResource(R.drawable.image_download_item_stop);
        }
        
    }
}
