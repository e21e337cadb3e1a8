/*
 * Plays a video full screen from a path passed in the intent extras, starting at the breakpoint
 * given in seconds. onCreate reads the extras, shows a full-screen loading dialog and wires the
 * completion, error, prepared and back listeners. It then starts playback, or, when getNetworkType
 * returns 2 or 3 and OBMainApp.flagM is false, shows a confirmation dialog handled by
 * VideoRetryDialogListener instead. For teacher sessions, onResume records a start time and starts
 * a PlaybackReportThread, and onPause stops it and reports the elapsed seconds and the playback
 * position through mService. savedPosition carries the playback position across pauses and
 * orientation changes.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.MyMediaController;
import cn.com.obdarix.tx.db2.LoginInfoStore;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;

public class OBLMediaPlayer extends OBLServiceMainActivity {
    /**
     * 视频URL
     */
    String videoPath;
    VideoView videoView;
    MyMediaController mediaController;

    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 屏幕的宽度
     */
    private int screenWidth;

    /**
     * 屏幕的高度
     */
    private int screenHeight;
    Dialog loadingDialog;

    /**
     * The listener objects are built at field initialisation and each keeps a reference to this
     * activity.
     */
    MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(
            this);

    DialogInterface.OnClickListener dialogClickListener = new VideoRetryDialogListener(
            this);
    private View.OnClickListener backClickListener = new VideoCloseClickListener(
            this);
    private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(
            this);
    private int savedPosition;
    boolean isTeacher = false;
    boolean isPlayVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setClassName(this);
        setContentView(R.layout.media_player_view);
        isPlayVideo = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView = (VideoView) findViewById(R.id.video_view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mediaController = new MyMediaController(this);
        // getExtras() is dereferenced directly, so callers must pass a bundle; the download
        // manager supplies both videoname and videopath.
        videoName = getIntent().getExtras().getString("videoname");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        stepId = getIntent().getStringExtra("stepId");
        // Breakpoint is in seconds and is converted to milliseconds for seekTo, e.g. 12.5 becomes
        // 12500.
        breakpoint = getIntent().getFloatExtra("breakpoint", 0f);
        projectCourseId = getIntent().getStringExtra("projectCourseId");
        resourceId = getIntent().getStringExtra("resourceId");

        highestLearnTime = getIntent().getStringExtra("highestLearnTime_I");
        learnedTime = getIntent().getStringExtra("learnedTime_I");

        videoView.setMediaController(mediaController);
        loadingDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.loading_media_layout);
        // Cancelable, so the back key can dismiss the loading dialog.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        videoPath = getIntent().getExtras().getString("videopath");
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        // Both network checks must pass and flagM must be false for the dialog to appear;
        // otherwise playback starts at once.
        if (!OBMainApp.flagM
                && (CommonUiUtils.getNetworkType((Context) this) == 2
                || CommonUiUtils.getNetworkType((Context) this) == 3)) {
            CommonUiUtils.getInstance()
                    .showDialogWithTitleAndButtons(
                            this,
                            "提示",
                            "您当前处于移动网络下，是否确认此操作？",
                            "稍后再看",
                            "我是土豪，不介意", dialogClickListener);
        } else {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
            // The seek is issued right after start, using the breakpoint read from the intent,
            // which defaults to 0.
            videoView.seekTo((int) (breakpoint * 1000));
        }
        progressManager = LoginInfoStore.getInstance(OBLMediaPlayer.this);

        mediaController.setBackOnclickListener(backClickListener);
    }

    private LoginInfoStore progressManager;
    long startTime;
    long elapsedSeconds;
    float breakpoint;
    String projectCourseId;
    String resourceId;
    private String stepId;
    private PlaybackReportThread timer;
    private String highestLearnTime;
    private String learnedTime;

    /**
     * Forwards to mService.reportBreakpoint tagged with this class; types and page are passed
     * through as given strings.
     */
    final void reportProgress(String resourceId, String projectCourseId, String breakpoint, String types,
                              String time,
                              String page) {
        mService.reportBreakpoint(OBLMediaPlayer.class, resourceId,
                projectCourseId, breakpoint, types, time, page);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initLoadData() {
        super.initLoadData();

    }

    @Override
    public void receiveResponse(Intent intent, RequestType type,
                                String responseInfo, BusinessResponse responseData) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only landscape records the position here; the portrait branch reads the orientation and
        // stores nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoView != null) {
                savedPosition = videoView.getCurrentPosition();
            }
        } else {
            int orientation = getResources().getConfiguration().orientation;
        }
        if (isTeacher) {
            // timer is non-null here because onResume, which always runs before onPause, creates
            // it when isTeacher is set.
            timer.stopRunning();
            // Integer division truncates, e.g. 95,400 ms of viewing is reported as 95 seconds; the
            // position is likewise converted from milliseconds to whole seconds.
            elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
            mService.postLearnTime(OBLMediaPlayer.class, stepId,
                    elapsedSeconds + "", highestLearnTime, learnedTime);
            reportProgress(resourceId, projectCourseId,
                    (mediaController.getPosition() / 1000) + "", "1", elapsedSeconds + "", "0");
        }
    }

    @Override
    protected void onResume() {
        if (isTeacher) {
            // The start time and the thread are renewed on every resume, so each resume-to-pause
            // span is reported on its own.
            startTime = System.currentTimeMillis();
            timer = new PlaybackReportThread(this);
            timer.start();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait saves the position and pauses the video. Landscape seeks to the last saved
        // position and shows the controls.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoView != null) {
                // Restores the position saved either in onPause or in the last switch to portrait;
                // it stays 0 if neither has happened.
                videoView.seekTo(savedPosition);
                if (mediaController != null) {
                    mediaController.show();
                }
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoView != null) {
                savedPosition = videoView.getCurrentPosition();
                videoView.pause();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
    }
}
