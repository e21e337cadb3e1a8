/*
 * Plays a purchased video from the local file when its download is finished, and from the online
 * address otherwise.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class VipVideoItemClickListener implements AdapterView.OnItemClickListener {
    final VIPHightFrequencyBuyAfterActivity activity;

    VipVideoItemClickListener(VIPHightFrequencyBuyAfterActivity vipHightFrequencyBuyAfterActivity) {
        activity = vipHightFrequencyBuyAfterActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Tasks are looked up by download URL. No task, or a task in any state other than
        // FINISHED, falls through to streaming.
        DownloadManager.getInstance();
        // 根据下载地址获取下载对象
        DownloadTask downloadTask = DownloadManager.findTask(
                activity.infos.get(position).VIPHightFrequencyDownloadUrl);
        // 该文件已经下载完毕
        if ((downloadTask != null) && (downloadTask.getState().equals(DownloadState.FINISHED))) {
            Intent intent = new Intent(activity, OBLMediaPlayer.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoname", activity.infos.get(position).VIPHightFrequencyTitle);
            // The local path is the save directory plus the file name: "/sdcard/video" and "a.mp4"
            // give "/sdcard/video/a.mp4".
            bundle.putString("videopath",
                    downloadTask.getSavePath() + "/" + downloadTask.getFileName());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {// 该文件尚未下载完毕，播放在线地址
            // Here the download URL itself becomes "videopath", so the player receives a remote
            // address.
            Intent intent = new Intent(activity, OBLMediaPlayer.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoname", activity.infos.get(position).VIPHightFrequencyTitle);
            bundle.putString("videopath",
                    activity.infos.get(position).VIPHightFrequencyDownloadUrl);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

    }
}
