/*
 * Downloads the PPT archive at refsDetail.jUrl into <external storage>/download/<resId>.zip on a
 * background thread. It reports to the activity's handler with message 1 after each read, 2 at end
 * of stream and 4 when stopped through the flag. It shares state with the UI only through plain
 * activity fields: it writes downloadUrl and downloadProgress and polls isDownloading as its stop
 * flag.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class PptDownloadThread extends Thread {

    PptDownloadThread(TXLessonPPTDetailActivity txLessonPPTDetailActivity) {
        activity = txLessonPPTDetailActivity;
    }


    PptDownloadThread(TXLessonPPTDetailActivity txLessonPPTDetailActivity, byte ignored) {
        this(txLessonPPTDetailActivity);
    }

    public final void run() {
        try {
            // Without mounted external storage, run returns at once and sends no message.
            if (Environment.getExternalStorageState().equals("mounted")) {
                String storagePath = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/").toString();
                activity.downloadUrl = (new StringBuilder()).append(storagePath).append("download").toString();
                URL url = new URL(activity.refsDetail.jUrl);
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.connect();
                int fileSize = connection.getContentLength();
                InputStream inputStream = connection.getInputStream();
                try {
                File file = new File(activity.downloadUrl);
                if (!file.exists())
                    file.mkdir();
                File zipFile = new File(activity.downloadUrl, (new StringBuilder()).append(activity.resId).append(".zip").toString());
                FileOutputStream outputStream = new FileOutputStream(zipFile);
                try {
                byte buffer[] = new byte[1024];
                // Setting the flag false arms the loop; setting it true, as the exit dialog does,
                // ends the loop after the current chunk.
                activity.isDownloading = false;
                int downloadedSize = 0;
                do
                {
                    int numread = inputStream.read(buffer);
                    downloadedSize += numread;
                    // Example: 51200 of 204800 bytes gives 25.
                    activity.downloadProgress = (int)((float)downloadedSize / (float)fileSize * 100F);
                    activity.handler.sendEmptyMessage(1);
                    // read returns -1 at end of stream, which ends the loop with message 2; the
                    // progress message for that final read is sent first.
                    if (numread <= 0)
                    {
                        activity.handler.sendEmptyMessage(2);
                        break;
                    }
                    outputStream.write(buffer, 0, numread);
                } while (!activity.isDownloading);
                // Message 4 is sent when the flag is set at loop exit, as after a stop request.
                if (activity.isDownloading)
                    activity.handler.sendEmptyMessage(4);
                } finally {
                outputStream.close();
                }
                } finally {
                inputStream.close();
                connection.disconnect();
                }
            }
        }
        catch (MalformedURLException e)
        {
            // Exceptions are only printed; no message reaches the handler, so the UI is not told.
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    final TXLessonPPTDetailActivity activity;

}
