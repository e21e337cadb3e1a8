/*
 * Plays a video URI on a SurfaceView through a MediaPlayer and exposes it as a VideoPlayerControl
 * for an OBVideoController. openVideo needs both videoUri and surfaceHolder; it releases any old
 * player, wires listener objects constructed with this view, and starts asynchronous preparation.
 * currentState tracks the player, while targetState records what was last asked for, so start and
 * pause called before preparation are remembered rather than sent to the player. Touch and
 * trackball input toggle the attached controller once playback is possible, keys can also start or
 * pause, and onMeasure fits the view to the video ratio.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

@Deprecated
public class OBSimpleVideoView extends SurfaceView implements VideoPlayerControl {

	String logTag = "SimpleVideoView";

	Context context;

	// all possible internal states
	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;

	/**
	 * currentState takes the STATE_ values, 0 being STATE_IDLE; targetState holds the state last
	 * requested through start or pause.
	 */
	int currentState = 0;
	int targetState = 0;
	SurfaceHolder surfaceHolder = null;
	MediaPlayer mediaPlayer = null;

	int surfaceWidth;
	int surfaceHeight;
	int videoWidth;// 视频的宽
	int videoHeight;// 视频的高
	int[] videoSize = new int[2];

	int bufferPercentage;
	boolean canSeekBackward;
	boolean canSeekForward;
	int lastSeekPosition = 0;
	/**
	 * seekPosition keeps a seek asked for before the player was ready; it is cleared to 0 once a
	 * seek reaches the player.
	 */
	int seekPosition;
	Uri videoUri;
	int duration;
	OBVideoController mediaController;
	MediaPlayer.OnErrorListener errorListener;
	MediaPlayer.OnCompletionListener completionListener;
	MediaPlayer.OnPreparedListener preparedListener;

	// 视频尺寸监听
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(
			this);

	// 准备好了监听
	MediaPlayer.OnPreparedListener preparedCallback = new VideoPreparedListener(
			this);

	// 完成监听
	MediaPlayer.OnCompletionListener completionCallback = new VideoCompletionListener(
			this);

	// 出错监听
	MediaPlayer.OnErrorListener errorCallback = new VideoErrorListener(
			this);

	// 进度改变监听
	MediaPlayer.OnBufferingUpdateListener bufferingListener = new VideoBufferingListener(
			this);

	/**
	 * When both are positive, onMeasure forces the shorter fitted side to aspectHeight (landscape)
	 * or aspectWidth (portrait) and scales the other side to keep the ratio.
	 */
	public int aspectWidth;
	public int aspectHeight;
	boolean pausable;

	SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);

	public OBSimpleVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
		initVideoView();
	}

	public OBSimpleVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initVideoView();
	}

	/**
	 * 释放视频资源
	 * 
	 * @param cleartargetstate 是否同时重置目标状态
	 */
	void release(boolean cleartargetstate) {
		// Without a player nothing changes, so targetState survives even when cleartargetstate is
		// true.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = 0;
			if (cleartargetstate) {
				targetState = 0;
			}
		}
	}

	/**
	 * 初始化View
	 */
	void initVideoView() {
		this.videoWidth = 0;
		this.videoHeight = 0;
		getHolder().addCallback(surfaceCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		currentState = 0;
		targetState = 0;
	}

	private void toggleController() {
		if (mediaController.isShowing()) {
			mediaController.hide();
		} else {
			mediaController.show();
		}
	}

	/**
	 * 创建MediaPlayer并异步准备播放
	 */
	void openVideo() {
		if (videoUri == null || surfaceHolder == null) {
			return;
		}
		// 请求系统音乐播放暂停
		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		context.sendBroadcast(intent);
		// false keeps targetState, so a start() requested before the surface existed is still
		// recorded after the old player is dropped.
		release(false);
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(preparedCallback);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
			// -1 marks the duration as unknown until getDuration reads it from a prepared player.
			duration = -1;
			mediaPlayer.setOnCompletionListener(completionCallback);
			mediaPlayer.setOnErrorListener(errorCallback);
			mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
			bufferPercentage = 0;
			mediaPlayer.setDataSource(context, videoUri);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.prepareAsync();
			lastSeekPosition = 0;
			videoSize[0] = 0;
			videoSize[1] = 0;
			currentState = STATE_PREPARING;
			// The controller is anchored to the parent view when there is one; isInPlaybackState
			// is false while preparing, so it starts disabled.
			if (mediaPlayer != null && mediaController != null) {
				mediaController.setMediaPlayer(this);
				View anchor = getParent() instanceof View ? (View) getParent() : this;
				mediaController.setAnchorView(anchor);
				mediaController.setEnabled(isInPlaybackState());
			}
		} catch (IOException e) {
			currentState = STATE_ERROR;
			targetState = STATE_ERROR;
			errorCallback.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IllegalArgumentException e) {
			currentState = STATE_ERROR;
			targetState = STATE_ERROR;
			errorCallback.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	// ----------------------------------------------------------------------
	// Interface PlayerControl Impl.
	// ----------------------------------------------------------------------

	final boolean isInPlaybackState() {
		// Error, idle and preparing all return false, so only a live player in a later state such
		// as PLAYING or PAUSED counts.
		return mediaPlayer != null && currentState != STATE_ERROR
				&& currentState != STATE_IDLE
				&& currentState != STATE_PREPARING;
	}

	@Override
	public final void start() {
		if (isInPlaybackState()) {
			mediaPlayer.start();
			currentState = STATE_PLAYING;
		}
		// Set even when the player is not ready, so the request is kept.
		targetState = STATE_PLAYING;
	}

	@Override
	public final void seekTo(int i) {
		if (isInPlaybackState()) {
			mediaPlayer.seekTo(i);
			seekPosition = 0;
		} else {
			seekPosition = i;
		}
	}

	@Override
	public final void pause() {
		if (isInPlaybackState()) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				currentState = STATE_PAUSED;
			}
		}
		targetState = STATE_PAUSED;
	}

	@Override
	public final int getDuration() {
		if (isInPlaybackState()) {
			// A positive duration is cached; any call outside playback resets the cache to -1, so
			// it is re-read after the next preparation.
			if (duration > 0) {
				return duration;
			}
			duration = mediaPlayer.getDuration();
			return duration;
		}
		duration = -1;
		return duration;
	}

	@Override
	public final int getCurrentPosition() {
		if (isInPlaybackState()) {
			return mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public final boolean isPlaying() {
		if (isInPlaybackState()) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	@Override
	public final int getBufferPercentage() {
		if (mediaPlayer != null) {
			return bufferPercentage;
		}
		return 0;
	}

	@Override
	public final boolean canPause() {
		return pausable;
	}

	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// 返回、音量、菜单、通话等系统按键之外的按键才由播放器处理
		boolean flag;
		if (i != KeyEvent.KEYCODE_BACK && i != KeyEvent.KEYCODE_VOLUME_UP
				&& i != KeyEvent.KEYCODE_VOLUME_DOWN
				&& i != KeyEvent.KEYCODE_MENU && i != KeyEvent.KEYCODE_CALL
				&& i != KeyEvent.KEYCODE_ENDCALL) {
			flag = true;
		} else {
			flag = false;
		}
		if (isInPlaybackState() && flag && mediaController != null) {
			// Headset hook and play/pause toggle playback and return true; media stop pauses only
			// while playing; every other accepted key, including stop while paused, toggles the
			// controller and still reaches super.
			if (i == KeyEvent.KEYCODE_HEADSETHOOK
					|| i == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
				if (mediaPlayer.isPlaying()) {
					pause();
					mediaController.show();
				} else {
					start();
					mediaController.hide();
				}
				return true;
			}
			if (i == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying()) {
				pause();
				mediaController.show();
			} else {
				toggleController();
			}
		}
		return super.onKeyDown(i, keyEvent);
	}

	protected void onMeasure(int i, int j) {
		// getDefaultSize returns the video size for an unspecified spec and the spec size
		// otherwise.
		int k = getDefaultSize(videoWidth, i);
		int l = getDefaultSize(videoHeight, j);
		if (videoWidth > 0 && videoHeight > 0) {
			// Shrinks one side to the video ratio: a 640x360 video in a 1080x1920 spec gives
			// 640*1920 > 360*1080, so the height becomes 360*1080/640 = 607.
			if (videoWidth * l > videoHeight * k)
				l = videoHeight * k / videoWidth;
			else if (videoWidth * l < videoHeight * k)
				k = videoWidth * l / videoHeight;
		}
		
		Log.d("@@@@@@@@@@", "setting size: " + k + 'x' + l);
		if (aspectWidth > 0 && aspectHeight > 0 && k > 0 && l > 0) {
			// Continuing with aspectHeight 300: 1080 >= 607, so the width becomes 1080*300/607 =
			// 533 and the height 300, with integer division truncating.
			if (k >= l) {
				k = k * aspectHeight / l;
				l = aspectHeight;
			} else {
				l = l * aspectWidth / k;
				k = aspectWidth;
			}
		}
		setMeasuredDimension(k, l);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		if (isInPlaybackState() && mediaController != null)
			toggleController();
		// Returning false leaves the touch unconsumed after the toggle.
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent motionevent) {
		if (isInPlaybackState() && mediaController != null)
			toggleController();
		return false;
	}
	

}
