/*
 * Click handler for a video row of VIPHightFrequencyAdapter that starts, resumes or restarts a
 * download through the DownloadManager singleton. The task is looked up by title and stored in the
 * adapter's downloadInfo field, which each click overwrites. New tasks get a file name built from
 * path, the goods id and .mp4, plus a DownloadProgressListener that updates the row's TextView.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.message.VIPHightFrequencyInfo;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class VideoDownloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // A null result means no task exists for this title, which leads to the else branch that
        // creates one.
        adapter.downloadInfo = DownloadManager
                .getInstance().findTask(title);
        if (adapter.downloadInfo != null) {
            // Initialized and paused tasks are resumed, and a failed task is replaced by a fresh
            // one; any other state is left untouched by the click.
            switch (adapter.downloadInfo.getState()) {
                case INITIALIZE:
                    DownloadManager.getInstance().resumeTask(adapter.downloadInfo);
                    break;
                case PAUSE:
                    DownloadManager.getInstance().resumeTask(adapter.downloadInfo);
                    break;
                case FAILED:
                    // The failed task is cancelled and removed before its replacement is added
                    // under the same title.
                    DownloadManager.getInstance().cancelTask(adapter.downloadInfo);
                    DownloadManager.getInstance().removeTask(adapter.downloadInfo);
                    // File name example: path v1 and goods id 42 give v1&42.mp4; the other
                    // arguments are the title, download directory, path again, cover pic, type
                    // video and the course id and name.
                    DownloadTask task = new DownloadTask("" + title,
                            adapter.downloadDir, path + "&"
                            + info.VIPHightFrequencyGoodsId
                            + ".mp4", "" + path, info.pic,
                            "", "video", info.courseId,
                            info.courseName);
                    DownloadManager.getInstance().addTask(task);
                    DownloadManager.getInstance().registerListener(task,
                            new DownloadProgressListener(adapter,
                                    textView));
                    break;
                default:
                    break;
            }
        } else {
            DownloadTask task = new DownloadTask(
                    "" + title,
                    adapter.downloadDir,
                    path + "&"
                            + info.VIPHightFrequencyGoodsId
                            + ".mp4",
                    "" + path, info.pic, "",
                    "video", info.courseId,
                    info.courseName);
            DownloadManager.getInstance().addTask(task);
            DownloadManager.getInstance().registerListener(task,
                    new DownloadProgressListener(adapter, textView));
            // The 准备下载 label is set only on this new-task branch.
            textView.setText("准备下载");
        }
    }

    VideoDownloadClickListener(VIPHightFrequencyAdapter adapter, String title, String path, VIPHightFrequencyInfo info, TextView textView) {
        this.adapter = adapter;
        this.title = title;
        this.path = path;
        this.info = info;
        this.textView = textView;
    }

    final VIPHightFrequencyAdapter adapter;
    final String title;
    final String path;
    final VIPHightFrequencyInfo info;
    final TextView textView;
}
