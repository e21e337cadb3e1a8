/*
 * When playback ends, a teacher's session sends a final progress report before the player closes;
 * any other session just closes.
 */
package cn.com.obdarix.tx.activity.more;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final OBLMediaPlayer player;
	VideoCompletionListener(OBLMediaPlayer p) {
		this.player = p;
	}
	@Override
    public final void onCompletion(MediaPlayer mp) {
    	if (player.isTeacher) {
    		// Wall-clock time since startTime in whole seconds, so 125400 ms elapsed gives 125.
    		this.player.elapsedSeconds = (System.currentTimeMillis() - this.player.startTime) / 1000;
    		// This report passes "1" where PlaybackReportThread's periodic report passes "0".
    		this.player.reportProgress(this.player.resourceId, this.player.projectCourseId, "" + (this.player.mediaController.getPosition() / 1000), "1", "" + this.player.elapsedSeconds, "1");
        }
		this.player.finish();
    }
}
