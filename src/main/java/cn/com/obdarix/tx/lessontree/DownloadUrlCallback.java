/*
 * Receives the resource-detail response requested when a lesson download starts. On success it
 * reads the download URL and display name from the JSON data, builds the local file name from the
 * holder's title, id and suffix, and checks that the name stays inside the download directory. It
 * then creates a DownloadTask, adds it to DownloadManager and registers the holder's listener on
 * it. Any failure shows a toast and puts the progress view back to state 1, so the next tap
 * requests the details again.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.widget.Toast;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

final class DownloadUrlCallback implements RequestCallback {
    final LessonNodeViewHolder owner;

    DownloadUrlCallback(LessonNodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response.Data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String url = "" + jsonObject.get("url").toString();
            // Example: title "Intro", id "42" and suffix ".mp4" give "Intro&42.mp4".
            String downloadFileName = owner.lessonTitle + "&"
                    + owner.lessonId + owner.fileSuffix;
            // The title may contain path parts such as "../"; a name that resolves outside the
            // directory is refused and handled by the IllegalArgumentException branch below.
            if (!isInsideDir(LessonNodeViewHolder.downloadDir, downloadFileName)) {
                throw new IllegalArgumentException("invalid download file name");
            }
            String downloadFileUrl = url;
            String name = "" + jsonObject.get("name").toString();
            DownloadTask task = new DownloadTask(
                    downloadFileUrl,
                    LessonNodeViewHolder.downloadDir,
                    downloadFileName,
                    name,
                    owner.lesson.getThumbnail(),
                    owner.lessonId, // 标识 resourceId
                    owner.fileType, // 下载资源的类型
                    owner.lesson.getCourseId(), // 课程id
                    owner.lesson.getCourseName() // 课程名称
            );
            Context context = owner.context;
            DownloadManager.getInstance().addTask(task);
            // A task already on the holder is kept; the new task is still added to the manager and
            // registered.
            if (owner.downloadTask == null) {
                owner.downloadTask = task;
            }
            owner.registerDownload(task);
            Toast.makeText(owner.context, "开始下载",
                    Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(owner.context, "下载失败",
                    Toast.LENGTH_SHORT).show();
            owner.progressView.state = 1;
            owner.progressView.showPaused();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(owner.context, "下载失败",
                    Toast.LENGTH_SHORT).show();
            owner.progressView.state = 1;
            owner.progressView.showPaused();
        }
    }

    /**
     * Both paths are made canonical, so "." and ".." parts are resolved before the comparison. The
     * trailing separator means neither the directory itself nor a sibling such as "/download2"
     * counts as inside, and any I/O error counts as outside.
     */
    private static boolean isInsideDir(String dir, String fileName) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, "下载失败",
                Toast.LENGTH_SHORT).show();
        owner.progressView.state = 1;
        owner.progressView.showPaused();
    }

    @Override
    public void onFailure(CommonResponse response) {
        Toast.makeText(owner.context, "下载失败",
                Toast.LENGTH_SHORT).show();
        owner.progressView.state = 1;
        owner.progressView.showPaused();

    }
}
