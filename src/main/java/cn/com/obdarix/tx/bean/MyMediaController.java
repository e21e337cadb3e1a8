/*
 * Runs a video controller bar built from its own layout, with a play/pause button, a playback seek
 * bar, time labels, a volume seek bar and a back button. makeControllerView inflates the layout
 * and wires the views. setMediaPlayer stores the player that the listeners, setProgress and
 * updatePausePlay read, so it must be set before the bar is shown. show marks the bar visible and
 * starts a SHOW_PROGRESS handler loop that refreshes the bar about once per second while it is
 * shown, playing and not being dragged. Dragging the playback bar pauses that loop and seeks on
 * every change; letting go restarts it.
 */
package cn.com.obdarix.tx.bean;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

import java.util.Formatter;
import java.util.Locale;

public class MyMediaController extends MediaController {
	
	/**
	 * Time in ms the bar stays up after a drag of the playback bar ends.
	 */
	private static final int sDefaultTimeout = 6000;
	
    /**
     * Message codes for mHandler: FADE_OUT is posted with the show timeout, and SHOW_PROGRESS
     * drives the refresh loop.
     */
    private static final int FADE_OUT = 1;

    private static final int SHOW_PROGRESS = 2;

    /**
     * Null until setMediaPlayer runs; setProgress returns 0 early while it is null.
     */
    MediaPlayerControl mPlayer;

    /**
     * True from the start to the end of a drag on the playback bar; while it is true, setProgress
     * skips its update and the loop does not repost.
     */
    boolean mDragging;

    int mVolumeCount;

    /**
     * Set by show and cleared by hide; the refresh loop reposts only while it is true.
     */
    boolean mShowing;

    AudioManager soundManager;
    
    LinearLayout video_back_navigation_large;
    TextView video_play_text_name;
    ImageView video_bottom_play_button;
    TextView video_total_time;
    TextView video_current_time;
    LinearLayout video_bottom_play_layout;
    SeekBar video_play_progress;
    ImageView video_sound_status_tag;
    SeekBar video_sound_progress;

    /**
     * Shared buffer for stringForTime; mFormatter writes into it, so it is cleared before each
     * format.
     */
    StringBuilder mFormatBuilder;

    Formatter mFormatter;
    
	public MyMediaController(Context context) {
		super(context);
	}

	public MyMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyMediaController(Context context, boolean useFastForward) {
		super(context, useFastForward);
	}

	/**
	 * 总区域layout View
	 */
	View mRoot;

	/**
	 * Finds the child views in the inflated layout and attaches the listeners; the volume views
	 * are wired only when the audio service is available.
	 */
	private void initControllerView(View v) {

		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

		video_bottom_play_layout = (LinearLayout) v
				.findViewById(R.id.video_bottom_play_layout);
		
		video_back_navigation_large = (LinearLayout)v.findViewById(R.id.video_back_navigation_large);
		video_back_navigation_large.setOnClickListener(backListener);
		
		video_play_text_name = (TextView)v.findViewById(R.id.video_play_text_name);

		video_current_time = (TextView) v
				.findViewById(R.id.video_current_time);
		;
		video_total_time = (TextView) v.findViewById(R.id.video_total_time);

		video_bottom_play_button = (ImageView) v
				.findViewById(R.id.video_bottom_play_button);
		// The click listener sits on the surrounding layout, not on the button image.
		video_bottom_play_layout.setOnClickListener(mPauseListener);

		video_play_progress = (SeekBar) v.findViewById(R.id.video_play_progress);
		video_play_progress.setOnSeekBarChangeListener(mSeekListener);
		// Progress is per-mille of the duration: at 250, a 200000 ms video seeks to 50000 ms.
		video_play_progress.setMax(1000);

		soundManager = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);

		if (soundManager != null) {
			mVolumeCount = soundManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);

			video_sound_progress = (SeekBar) v
					.findViewById(R.id.video_sound_progress);
			video_sound_progress
					.setOnSeekBarChangeListener(mSoundProgressListener);
			// With the maximum equal to the stream maximum, each progress step is one music volume
			// step.
			video_sound_progress.setMax(soundManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			video_sound_progress.setProgress(mVolumeCount);

			video_sound_status_tag = (ImageView) v
					.findViewById(R.id.video_sound_status_tag);
			video_sound_status_tag.setOnClickListener(mSoundListener);
		}

	}
	
    /**
     * 点击返回按钮
     */
    private OnClickListener backListener = new OnClickListener() {
		// Does nothing until setBackOnclickListener replaces this listener.
		@Override
		public void onClick(View v) {
		}
	};
	
	
    /**
     * Reads the current music volume and shows the pressed icon at zero and the normal icon
     * otherwise; the volume is not changed.
     */
    private OnClickListener mSoundListener = new OnClickListener() {
        public void onClick(View v) {
            mVolumeCount = soundManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolumeCount == 0) {
            	video_sound_status_tag.setBackgroundResource(R.drawable.player_voice_press);
            }else {
            	video_sound_status_tag.setBackgroundResource(R.drawable.player_voice_normol);
			}
        }
    };

    /**
     * 拖动来修改声音按钮的监听事件
     */
    private SeekBar.OnSeekBarChangeListener mSoundProgressListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When the drag ends, the bar snaps to the volume the system actually holds.
            if (soundManager != null) {
            	seekBar.setProgress(soundManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            // Only user drags set the volume, so setProgress calls made by the code do not feed
            // back into the stream.
            if (fromuser) {
                int maxvalue = soundManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The value comes out equal to progress, e.g. 7 * 15 / 15 = 7.
                mVolumeCount = progress * maxvalue / maxvalue;
                // Flags 0 means no system volume panel and no sound on the change.
                soundManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeCount, 0);
                if (progress == 0) {
                	video_sound_status_tag.setBackgroundResource(R.drawable.player_voice_press);
                }else {
                	video_sound_status_tag.setBackgroundResource(R.drawable.player_voice_normol);
				}
            }
        }
    };

	 /**
     * 视频播放滚动条拖动的监听方法
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the bar up for the whole drag.
            show(3600000);

            mDragging = true;

            // Stops the loop so that it does not move the thumb under the finger.
            mHandler.removeMessages(SHOW_PROGRESS);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (fromuser) {

                long durationpos = mPlayer.getDuration();

                // E.g. a duration of 120000 ms at progress 500 gives 60000 ms.
                long newposition = (durationpos * progress) / 1000L;

                mPlayer.seekTo((int) newposition);

                // The position is read back after the seek, so the label shows where the player
                // landed.
                long newdurationpos = mPlayer.getCurrentPosition();

                if (video_current_time != null) {
                	video_current_time.setText(stringForTime((int) newdurationpos));
                }
                if (video_total_time != null) {
                	video_total_time.setText(stringForTime((int) durationpos));
                }

            }
        }

        public void onStopTrackingTouch(SeekBar bar) {

            // Dragging must be cleared first, or setProgress would return without updating.
            mDragging = false;

            setProgress();

            updatePausePlay();

            show(sDefaultTimeout);

            // Restarts the refresh loop that was stopped when the drag began.
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    };


    private OnClickListener mPauseListener = new OnClickListener() {
        public void onClick(View v) {
        	// Toggles playback, then updates the icon to match the new state.
        	changeStatus();
        	updatePausePlay();
        }
    };


    /**
     * Maps the player position onto the 0–1000 bar and fills the time labels; returns the position
     * in ms, or 0 when there is no player or a drag is under way.
     */
    final int setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (video_play_progress != null) {
            if (duration > 0) {

                // E.g. 30000 ms of 120000 ms gives 250.
                long pos = 1000L * position / duration;
                // At 998 or more the thumb goes back to 0: 119800 of 120000 gives 998, so the
                // thumb shows 0.
                if (pos >= 998L) {
                    pos = 0L;
                }

                video_play_progress.setProgress((int) pos);
            }

            int percent = mPlayer.getBufferPercentage();
            // Buffer percent 0–100 is scaled to the 1000 scale, so 40% becomes 400.
            video_play_progress.setSecondaryProgress(percent * 10);
        }

        if (video_current_time != null) {
        	video_current_time.setText(stringForTime(position));
        }
        if (video_total_time != null) {
        	video_total_time.setText(stringForTime(duration));
        }

        return position;
    }

    /**
     * Formats ms as HH:MM:SS; 3725000 ms is 3725 s, which gives 01:02:05. Hours are not wrapped.
     */
    final String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        }
    }

    /**
     * Returns until makeControllerView has built the views; then shows the pause icon while
     * playing and the play icon otherwise.
     */
    final void updatePausePlay() {
        if (mRoot == null || video_bottom_play_button == null)
            return;

        if (mPlayer.isPlaying()) {
        	video_bottom_play_button.setImageResource(R.drawable.player_pause);
        } else {
        	video_bottom_play_button.setImageResource(R.drawable.player_play);
        }
    }

    public void changeStatus() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    public int getDuration()
    {
        return mPlayer.getDuration();
    }

    public int getPosition()
    {
        return mPlayer.getCurrentPosition();
    }
    
	 /**
	  * Clearing mShowing makes the next SHOW_PROGRESS tick stop reposting.
	  */
	 public void hide() {
	        super.hide();
	        mShowing = false;
	    }

	 Handler mHandler = new Handler() {
		 @Override
		 public void handleMessage(Message msg) {

			 int pos;
			 switch (msg.what) {
			 case FADE_OUT:
				 break;
			 case SHOW_PROGRESS:
				 pos = setProgress();
				 if (!mDragging && mShowing && mPlayer.isPlaying()) {
					 msg = obtainMessage(SHOW_PROGRESS);
					 // Aligns the next tick to the next whole second: at pos 12345 the delay is
					 // 655 ms.
					 sendMessageDelayed(msg, 1000 - (pos % 1000));
				 }
				 break;
			 }
		 }
	 };

	@Override
	public View makeControllerView() {
		// Inflated without a parent; mRoot must be set here because updatePausePlay returns while
		// it is null.
		mRoot = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_media_control,
				null);
		initControllerView(mRoot);
		return mRoot;
	}

    /**
     * Replaces the stored listener and, if the view already exists, attaches it at once; otherwise
     * initControllerView attaches it later.
     */
    public void setBackOnclickListener(OnClickListener backListener){
    	this.backListener = backListener;
    	if (video_back_navigation_large != null) {
    		video_back_navigation_large.setOnClickListener(backListener);
    	}
    }

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		super.setMediaPlayer(player);
		// Kept here because the listeners and the handler call the player directly.
		this.mPlayer = player;
	}
	
	@Override
	public void show(int timeout) {
		super.show(timeout);
		mShowing = true;

		setProgress();

		updatePausePlay();

		mHandler.sendEmptyMessage(SHOW_PROGRESS);

		// Any earlier FADE_OUT is removed, so only the latest timeout counts; a timeout of 0
		// schedules none.
		Message msg = mHandler.obtainMessage(FADE_OUT);

		if (timeout != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(msg, timeout);
		}

	}
}
