/*
 * Dismisses the player's loading dialog once the media is prepared.
 */
package cn.com.obdarix.tx.activity.more;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final OBLMediaPlayer player;
	VideoPreparedListener(OBLMediaPlayer p) {
		this.player = p;
	}
	@Override
    public final void onPrepared(MediaPlayer player) {
    	this.player.loadingDialog.dismiss();
    }
}
