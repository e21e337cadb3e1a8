/*
 * Receives status codes from the PPT download and acts on the activity's views and files. Code 1
 * refreshes the progress bar, 2 resets the button and unzips the finished archive, 3 opens the PPT
 * viewer on the extracted folder, and 4 resets after a stopped download. It reads the downloadUrl,
 * resId and downloadProgress fields that the download thread writes on the activity. Because it
 * touches views, it must be built on the UI thread.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.activity.more.TxShowPPTViewer;
import cn.com.obdarix.tx.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

final class PptDownloadHandler extends Handler {

    PptDownloadHandler(TXLessonPPTDetailActivity txLessonPPTDetailActivity) {
        activity = txLessonPPTDetailActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            // The field is read when the message is handled, so the bar shows the latest
            // percentage rather than the one current when the message was sent.
            activity.progressBar.setProgress(activity.downloadProgress);
            break;
        case 2:
            TXLessonPPTDetailActivity.resetDownloadButton(activity);
            // Must match the path PptDownloadThread writes, downloadUrl/resId.zip. The archive is
            // extracted into downloadUrl/resId. After an unzip error the partial folder is deleted.
            File zipFile = new File((new StringBuilder()).append(activity.downloadUrl).append("/").append(activity.resId).append(".zip").toString());
            try {
                activity.unzip(zipFile, (new StringBuilder()).append(activity.downloadUrl).append("/").append(activity.resId).toString());
                return;
            } catch (ZipException e) {
                e.printStackTrace();
                FileUtils.deleteRecursively(new File(activity.downloadUrl + "/" + activity.resId));
                return;
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteRecursively(new File(activity.downloadUrl + "/" + activity.resId));
                return;
            }
        case 3:
            // Example: downloadUrl /sdcard/download and resId 42 give saveName /sdcard/download/42
            // and the directory extra /sdcard/download/42/.
            activity.saveName = (new StringBuilder()).append(activity.downloadUrl).append("/").append(activity.resId).toString();
            Intent intent = new Intent();
            intent.setClass(activity, TxShowPPTViewer.class);
            intent.putExtra("directory", (new StringBuilder()).append(activity.saveName).append("/").toString());
            intent.putExtra("pptname", activity.refsDetail.jResName);
            activity.startActivity(intent);
            return;
        case 4:
            TXLessonPPTDetailActivity.resetDownloadButton(activity);
            activity.progressBar.setProgress(0);
            break;
        }
    }
    final TXLessonPPTDetailActivity activity;
}
