/*
 * Shows one video resource and lets the user play it or queue it for download. initLoadData
 * requests the detail, and receiveResponse builds the views from it. The buttons are enabled only
 * for status 6, a "downLoadStatu" preference of "1" marks the video as stored locally, and an
 * existing DownloadTask for the same resource id sets the progress bar and button label.
 * startDownload creates and queues a new task. watchDownload attaches a VideoDownloadListener to a
 * task, both for a task found on load and for one just queued. playVideo uses a local path or the
 * remote URL depending on the DownloadDao lookup.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import java.io.File;

/**
 * 教学辅助——视频播放
 *
 */
public class TXLessonVideoDetailActivity extends OBLServiceMainActivity {
    /**
     * Read from the "mCourseName" extra in onCreate.
     */
    String courseName;

    // ======================================================================
    // Static
    // ======================================================================
    static final String downloadDir = Environment
            .getExternalStorageDirectory().getPath() + "/download";

    public static long availableStorageMb() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        // Widened to long before multiplying so large cards do not overflow int; 4096-byte blocks
        // times 262144 free blocks gives 1073741824 bytes, which is 1024 MB.
        return (long) stats.getBlockSize() * stats.getAvailableBlocks() / 1024
                / 1024;
    }

    private TextView nameView;
    private TextView authorView;
    private TextView infoView;
    private TextView contentView;
    private TextView statusView;
    /**
     * Despite its name this is a DownloadDao; playVideo uses its isNameAvailable to choose between
     * a local file and a stream.
     */
    DownloadDao downloadManager;
    private ResPEInfo resInfo;
    private String downloadPath;

    TxRefsDetailModel refsDetail;
    private boolean isLoading = false;
    ProgressBar progressBar;
    Button downloadButton;
    /**
     * Either found by resource id in receiveResponse or created by startDownload.
     */
    DownloadTask downloadTask;
    private Button playButton;
    String coursePic = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);
        this.setTitleBarContentView(R.layout.activity_lesson_video_detail_view);

        this.setActionBarTitle("视频下载播放");

        downloadManager = new DownloadDao(
                getApplicationContext());
        resInfo = (ResPEInfo) getIntent().getExtras().getSerializable(
                "resContent");
        courseName = getIntent().getExtras().getString("mCourseName");
        coursePic = getIntent().getStringExtra("coursePic");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();

        showLoadingProgress(this, R.string.txstringLoadingData);
        mService.getRefsDetail(TXLessonVideoDetailActivity.class, resInfo.jResId);
    }

    /**
     * 播放视频：未下载时播放网络地址，否则播放本地文件
     */
    static void playVideo(TXLessonVideoDetailActivity activity) {
        // A name that DownloadDao reports as not available counts as downloaded and plays
        // "<external>/download/<jResName>.mp4"; otherwise jUrl streams.
        String path = !activity.downloadManager.isNameAvailable(activity.refsDetail.jResName)
                ? Environment.getExternalStorageDirectory().getPath() + "/download/" + activity.refsDetail.jResName + ".mp4"
                : activity.refsDetail.jUrl;
        Intent intent = new Intent(activity, OBLMediaPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putString("videoname", activity.refsDetail.jResName);
        bundle.putString("videopath", path);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 创建下载任务并加入下载队列
     */
    static void startDownload(TXLessonVideoDetailActivity activity, String courseId, String courseName, String url,
                              String resName, String resId, String size) {
        // The saved file name joins name and id, for example "Intro" and "42" give "Intro&42.mp4".
        activity.downloadTask = new DownloadTask(url, downloadDir, resName + "&" + resId + ".mp4", size,
                "" + activity.coursePic, resId, "video", courseName, courseId);
        DownloadManager.getInstance().addTask(activity.downloadTask);
        // The listener is registered right after queuing, so progress from the first update
        // reaches this screen.
        activity.watchDownload(activity.downloadTask);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.downloadButton.setText("等待");
    }

    @Override
    public void receiveResponse(Intent intent, RequestType requestType,
                                String httpAddress,
                                BusinessResponse response) {

        cancelLoadingProgress();

        if (requestType == RequestType.Get_Refs_Detail) {
            RefsDetailParser detailParser = (RefsDetailParser) response;
            if (detailParser != null) {
                refsDetail = detailParser.getDetailModel();

                // 获取该资源的下载任务
                DownloadManager.getInstance();
                // Looks up a queued task by the resource id as a string; null means nothing is
                // queued and the state switch below is skipped.
                downloadTask = DownloadManager.findTaskById(
                        refsDetail.jResId + "");

                nameView = (TextView) findViewById(R.id.video_title_text_view);
                authorView = (TextView) findViewById(R.id.ppt_detail_author);
                infoView = (TextView) findViewById(R.id.video_detail_duration);
                contentView = (TextView) findViewById(R.id.video_content_text_view);
                statusView = (TextView) findViewById(R.id.video_detail_status);

                progressBar = (ProgressBar) findViewById(R.id.progressBar);

                nameView.setText(refsDetail.jResName);

                downloadButton = (Button) findViewById(R.id.refs_home_layout_detail_button);
                playButton = (Button) findViewById(R.id.download_open);
                // Only status 6 enables both buttons; any other value shows statusView and
                // disables them.
                if (refsDetail.jStatus == 6) {
                    statusView.setVisibility(View.GONE);
                    downloadButton.setEnabled(true);
                    playButton.setEnabled(true);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    downloadButton.setEnabled(false);
                    playButton.setEnabled(false);
                }

                playButton.setOnClickListener(new VideoDetailClickListener(this));

                SharedPreferences pref = getSharedPreferences(
                        "downLoadStatu", Context.MODE_WORLD_READABLE);
                // Keyed by resource name; "1".equals also handles a missing entry (null).
                String url = pref.getString(refsDetail.jResName, null);
                // A stored "1" blanks and disables the download button, turns it yellow and labels
                // play as local playback, even when status 6 enabled it above.
                if ("1".equals(url)) {
                    downloadButton
                            .setBackgroundColor(getResources().getColor(
                                    R.color.tx_color_yellow));
                    downloadButton.setText("");
                    downloadButton.setEnabled(false);
                    playButton.setText("本地播放");
                } else {
                    downloadButton.setText("下载");
                    playButton.setText("播放");
                }

                if (downloadTask != null) {
                    watchDownload(downloadTask);
                    // Runs after the preference block, so a known task state overwrites the
                    // download button label set there.
                    switch (downloadTask.getState()) {
                        case PAUSE:
                            progressBar.setVisibility(View.VISIBLE);
                            // Percent done: 30 of 120 units gives 25. A totalSize of 0 makes the
                            // float division infinite or NaN before the int cast.
                            progressBar.setProgress((int) (Float
                                    .parseFloat(downloadTask.getDownloadedSize() + "")
                                    / Float.parseFloat(downloadTask.totalSize + "") * 100));
                            downloadButton.setText("暂停");
                            break;

                        case DOWNLOADING:
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress((int) (Float
                                    .parseFloat(downloadTask.getDownloadedSize() + "")
                                    / Float.parseFloat(downloadTask.totalSize + "") * 100));
                            downloadButton.setText("下载中");
                            break;
                        case FAILED:
                            downloadButton.setText("失败");
                            break;
                        case FINISHED:
                            downloadButton.setText("已下载");
                            break;
                        case INITIALIZE:
                            downloadButton.setText("等待");
                            break;
                        default:
                            break;
                    }
                }

                downloadButton
                        .setOnClickListener(new VideoDownloadClickListener(this));

                // 检查SD是否存在
                String sdStorage = Environment.getExternalStorageState();
                if (sdStorage.equals(Environment.MEDIA_MOUNTED)) {
                    downloadPath = Environment.getExternalStorageDirectory()
                            + "/download";
                    File dirFile = new File(downloadPath);
                    // 检查下载目录是否存在，不存在则创建
                    if (!dirFile.exists()) {
                        // mkdir creates only the last level, which is enough here because the
                        // parent is the storage root.
                        dirFile.mkdir();
                    }
                } else {
                    downloadPath = null;
                }
                checkWifiState();
            }
        }

    }

    /**
     * Registers a new VideoDownloadListener each time it is called for the same task.
     */
    final void watchDownload(DownloadTask task) {
        DownloadManager manager = DownloadManager.getInstance();
        manager.registerListener(task, new VideoDownloadListener(this, task));
    }

}
