/*
 * Controller overlay for a VideoPlayerControl with play/pause, a 0-1000 progress seek bar, a
 * volume bar, time labels, a title and an exit area. setAnchorView inflates and binds the
 * controller layout, and setMediaPlayer attaches the player. showWithTimeout adds windowView to
 * the window manager once, refreshes progress, volume and play/pause state, and queues handler
 * messages whose delay restarts on each call. hide removes the window view; key, touch and
 * trackball input drive the player, extend the timeout or hide the overlay. formatTime needs
 * bindViews to have run first, since bindViews creates the formatter.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import cn.com.obdarix.tx.R;

/**
 * 播放器控制层
 * 
 */
@Deprecated
public class OBVideoController extends FrameLayout {

	private View.OnClickListener volumeClickListener;
	private SeekBar.OnSeekBarChangeListener volumeSeekListener;
	private ProgressBar progressBar, volumeBar;
	VideoPlayerControl playerControl;
	TextView totalTimeView;
	TextView currentTimeView;
	ImageButton pauseButton;
	AudioManager audioManager;
	private ImageView playPauseIcon;
	private SeekBar.OnSeekBarChangeListener progressSeekListener;
	/**
	 * showing is true between a window add in showWithTimeout and hide(); while dragging is true,
	 * updateProgress skips its refresh.
	 */
	boolean showing;
	boolean dragging;
	StringBuilder formatBuilder;
	Formatter formatter;
	Handler handler;
	private View rootView;
	private View anchorView;
	private View windowView;
	private WindowManager windowManager;
	private int layoutWidth;
	private int layoutHeight;
	// 播放暂停按钮点击监听
	private View.OnClickListener pauseClickListener;
	private View.OnTouchListener touchListener;
	private LinearLayout controlsLayout;
	private LinearLayout topLayout;
	private View.OnClickListener topClickListener;
	private String title;
	private TextView titleView;
	Context context;
	public int yOffset = 450;
	public int xOffset = 0;

	public OBVideoController(Context context, AttributeSet attrs) {
		super(context, attrs);

		handler = new ControllerHandler(this);
		touchListener = new ControllerTouchListener(this);
		pauseClickListener = new PlayPauseClickListener(this);
		topClickListener = new ExitClickListener(this);
		progressSeekListener = new ProgressSeekListener(this);
		volumeClickListener = new VolumeIconClickListener(this);
		volumeSeekListener = new VolumeSeekListener(this);

		audioManager = (AudioManager) context.getSystemService(
				Context.AUDIO_SERVICE);
		// rootView starts as this view, so onFinishInflate binds children declared inline;
		// setAnchorView later replaces it with the inflated controller layout.
		rootView = this;
		this.context = context;

	}

	String formatTime(int time) {
		// Splits milliseconds into hours, minutes and seconds: 3,725,000 ms gives 1, 2 and 5,
		// printed as 01:02:05.
		int seconds = (time / 1000) % 60;
		int minutes = (time / 1000 / 60) % 60;
		int hour = (time / 1000 / 3600);
		// The formatter appends to formatBuilder, so it is cleared first; otherwise each result
		// would carry every earlier one.
		formatBuilder.setLength(0);
		if (hour > 0) {
			return formatter.format("%02d:%02d:%02d", new Object[] { hour,
					minutes, seconds }).toString();
		} else {
			return formatter.format("%02d:%02d:%02d", new Object[] { hour,
					minutes, seconds }).toString();
		}
	}

	private void bindViews(View rootview) {
		topLayout = (LinearLayout) rootview.findViewById(R.id.playerTopLayout);
		if (topLayout != null) {
			topLayout.requestFocus();
			topLayout.setOnClickListener(topClickListener);
		}

		titleView = (TextView) rootview.findViewById(R.id.playerTitleView);
		if (title != null) {
			titleView.setText(title);
		}

		currentTimeView = (TextView) rootview
				.findViewById(R.id.playerCurrentTimeView);
		totalTimeView = (TextView) rootview
				.findViewById(R.id.playerTotalTimeView);
		controlsLayout = (LinearLayout) rootview
				.findViewById(R.id.playerControlsLayout);
		playPauseIcon = (ImageView) rootview
				.findViewById(R.id.playerPauseIcon);
		if (controlsLayout != null) {
			controlsLayout.requestFocus();
			controlsLayout.setOnClickListener(pauseClickListener);
		}

		progressBar = (SeekBar) rootview.findViewById(R.id.playerProgressBar);
		if (progressBar != null) {
			if (progressBar instanceof SeekBar) {
				((SeekBar) progressBar)
						.setOnSeekBarChangeListener(progressSeekListener);
			}
			// A scale of 1000 matches the per-mille value computed in updateProgress.
			progressBar.setMax(1000);
		}

		pauseButton = (ImageButton) rootview
				.findViewById(R.id.playerVolumeBtn);
		if (pauseButton != null) {
			pauseButton.requestFocus();
			pauseButton.setOnClickListener(volumeClickListener);

			if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
				pauseButton.setBackgroundResource(R.drawable.ic_audio_vol_mute);
			} else {
				pauseButton.setBackgroundResource(R.drawable.ic_audio_vol);
			}
		}

		volumeBar = (SeekBar) rootview.findViewById(R.id.playerVolumeBar);
		if (volumeBar != null) {
			if (volumeBar instanceof SeekBar) {
				((SeekBar) volumeBar)
						.setOnSeekBarChangeListener(volumeSeekListener);
			}
			if (audioManager != null) {
				// The volume bar uses the music stream's own steps as its range, so its progress
				// maps straight to stream volume levels.
				volumeBar.setMax(audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
				volumeBar.setProgress(audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC));
			}
		}

		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	private void updatePauseEnabled() {
		try {
			// Only ever disables the play/pause area, so setEnabled(true) with a player that
			// cannot pause still leaves it disabled.
			if (controlsLayout != null && !playerControl.canPause()) {
				controlsLayout.setEnabled(false);
			}

		} catch (java.lang.IncompatibleClassChangeError ex) {

		}
	}

	final int updateProgress() {
		int i = 0;
		// Without a player, or while the seek bar is dragged, nothing is refreshed and 0 is
		// returned.
		if (playerControl != null && dragging != true) {
			int j = playerControl.getCurrentPosition();
			int k = playerControl.getDuration();
			long l;
			if (progressBar != null) {
				if (k > 0) {
					// The long multiply keeps position*1000 from overflowing int past about
					// 2,147,483 ms; 30,000 of 120,000 ms gives 250, and any value of 998 or more
					// is shown as 0.
					l = (j * 1000L) / k;
					if (l >= 998L) {
						l = 0;
					}
					progressBar.setProgress((int) l);
				}
				l = playerControl.getBufferPercentage();
				// Buffer percentage times 10 gives the same 0-1000 scale; 45 becomes 450.
				progressBar.setSecondaryProgress((int) (l * 10));
			}
			i = j;
			if (currentTimeView != null) {
				currentTimeView.setText(formatTime(i));
			}
			if (totalTimeView != null) {
				totalTimeView.setText(formatTime(k));
			}
		}
		return i;
	}

	final void updatePlayPauseButton() {
		if (rootView != null) {
			if (playPauseIcon != null) {
				// Shows the stop icon while playing and the play icon otherwise; playerControl
				// must be non-null here.
				if (playerControl.isPlaying()) {
					playPauseIcon.setImageResource(R.drawable.pl_btn_controlbar_stop);
				} else {
					playPauseIcon.setImageResource(R.drawable.pl_btn_controlbar_play);
				}
			}
		}
	}

	public final void show() {
		showWithTimeout(6000);
	}

	public final void showWithTimeout(int i) {
		// The showing guard keeps windowView from being added twice; without an anchor nothing is
		// added, but the icon and handler messages below still update.
		if (!showing && anchorView != null) {
			updateProgress();
			if (controlsLayout != null) {
				controlsLayout.requestFocus();
			}
			if (audioManager != null) {
				if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
					if (pauseButton != null && volumeBar != null) {
						pauseButton.setBackgroundResource(R.drawable.ic_audio_vol_mute);
						volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
					}
				} else {
					if (pauseButton != null && volumeBar != null) {
						pauseButton.setBackgroundResource(R.drawable.ic_audio_vol);
						volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
					}
				}
			}
			updatePauseEnabled();
			final int[] location = new int[2];
			anchorView.getLocationOnScreen(location);
			WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
			layoutparams.gravity = Gravity.TOP;
			layoutparams.width = this.layoutWidth;
			layoutparams.height = layoutHeight;
			layoutparams.x = xOffset;
			layoutparams.y = yOffset;
			
			layoutparams.format = -3; // PixelFormat.TRANSLUCENT
			layoutparams.type = 1000;
			layoutparams.flags |= 131072;
			layoutparams.token = null;
			layoutparams.windowAnimations = 0;
			windowManager.addView(windowView, layoutparams);
			showing = true;
		}
		updatePlayPauseButton();
		// Message 2 is sent on every call and removed by hide(); message 1 is re-queued i ms
		// ahead, so each call restarts that delay, while i == 0 leaves any pending message 1 in
		// place.
		handler.sendEmptyMessage(2);
		Message message = handler.obtainMessage(1);
		if (i != 0) {
			handler.removeMessages(1);
			handler.sendMessageDelayed(message, i);
		}
	}

	public final void setAnchorView(View view) {
		anchorView = view;
		FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
				layoutWidth, layoutHeight);
		// Old controller views are removed before the layout is re-inflated and rebound, so
		// repeated calls do not stack copies.
		removeAllViews();
		rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.obvideo_controller, null);
		bindViews(rootView);
		addView(rootView, layoutparams);
	}

	public final void setMediaPlayer(VideoPlayerControl videoplayercontrol) {
		// The icon refresh that follows asks the new control isPlaying, so the argument must not
		// be null.
		playerControl = videoplayercontrol;
		updatePlayPauseButton();
	}

	public final boolean isShowing() {
		return showing;
	}

	public final void hide() {
		if (anchorView != null && showing) {
			try {
				handler.removeMessages(2);
				// removeView throws IllegalArgumentException when the view is not attached; that
				// is ignored and showing is still cleared.
				windowManager.removeView(windowView);
			} catch (java.lang.IllegalArgumentException _ex) {
			}
			showing = false;
		}
	}

	public final void restartHideTimer() {
		// Shows the overlay when hidden; otherwise only pushes message 1 back to 6000 ms from now.
		if (!showing && anchorView != null) {
			showWithTimeout(6000);
		} else {
			handler.removeMessages(1);
			Message message = handler.obtainMessage(1);
			handler.sendMessageDelayed(message, 6000L);
		}
	}

	public boolean dispatchKeyEvent(KeyEvent keyevent) {
		boolean flag = true;
		int i = keyevent.getKeyCode();
		// Only the first ACTION_DOWN of a play/pause, headset or space key toggles playback, so a
		// held key does not flip it repeatedly; key-ups and repeats fall to the last branch.
		if (keyevent.getRepeatCount() == 0
				&& keyevent.getAction() == KeyEvent.ACTION_DOWN
				&& (i == KeyEvent.KEYCODE_HEADSETHOOK
						|| i == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || i == KeyEvent.KEYCODE_SPACE)) {
			if (playerControl.isPlaying()) {
				// 如果是在播放。就点暂停
				playerControl.pause();
			} else {
				playerControl.start();
			}
			updatePlayPauseButton();
			showWithTimeout(6000);
			if (playPauseIcon != null) {
				playPauseIcon.requestFocus();
			}
		} else if (i == KeyEvent.KEYCODE_MEDIA_STOP) {
			if (playerControl.isPlaying()) {
				playerControl.pause();
				updatePlayPauseButton();
			}
		} else if (i == KeyEvent.KEYCODE_VOLUME_UP
				|| i == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (playerControl != null && audioManager != null) {
				int volume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				pauseButton
						.setBackgroundResource(R.drawable.ic_audio_vol);
				volumeBar.setProgress(volume);
			}
			// The bar is set from the volume read before the key is passed to super.
			flag = super.dispatchKeyEvent(keyevent);
		} else if (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU) {
			// Back and menu hide the overlay and are consumed, since flag stays true.
			hide();
		} else {
			showWithTimeout(6000);
			flag = super.dispatchKeyEvent(keyevent);
		}
		return flag;
	}

	@Override
	public void onFinishInflate() {
		if (rootView != null) {
			bindViews(rootView);
		}
	}

	// ----------------------------------------------------------------------
	// Touch
	// ----------------------------------------------------------------------

	public boolean onTouchEvent(MotionEvent event) {
		// 手指抬起时，若纵坐标落在指定区域内则隐藏控制层
		if (event.getAction() == MotionEvent.ACTION_UP && showing) {
			// Hides only for lifts whose screen y lies strictly between 100 and 400 or between 500
			// and 600 px; a lift at 450 leaves it showing, and every touch is consumed.
			if ((event.getRawY() > 100 && event.getRawY() < 400)
					|| (event.getRawY() > 500 && event.getRawY() < 600)) {
				hide();
			}
		}
		return true;
	}

	public boolean onTrackballEvent(MotionEvent motionevent) {
		showWithTimeout(6000);
		// Trackball input shows or extends the overlay but is not consumed.
		return false;
	}

	@Override
	public void setEnabled(boolean flag) {
		if (controlsLayout != null) {
			controlsLayout.setEnabled(flag);
		}
		if (progressBar != null) {
			progressBar.setEnabled(flag);
		}
		updatePauseEnabled();
		super.setEnabled(flag);
	}

}
