/*
 * Runs on the thread whose Looper it was built on and turns messages into progress for its task.
 * Code 1 sets arg1 as the progress, code 2 sets 100, and other codes are ignored.
 */
package cn.com.obdarix.download;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    
    final DownloadTask task;

    MessageHandler(DownloadTask task) {
        this.task = task;
    }

    /*
     * (非 Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:
            // 更新进度条
            task.setProgress(msg.arg1);
            break;
        case 2:
            // 下载完成
            task.setProgress(100);
            break;
        default:
            break;
        }
    }
    
    
}
