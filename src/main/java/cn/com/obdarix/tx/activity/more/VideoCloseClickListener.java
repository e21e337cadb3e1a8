/*
 * Closes the video player activity when the view is tapped.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class VideoCloseClickListener implements View.OnClickListener {
	final OBLMediaPlayer player;
	VideoCloseClickListener(OBLMediaPlayer p) {
		this.player = p;
	}
	@Override
    public final void onClick(View v) {
       player.finish();
    }
}
