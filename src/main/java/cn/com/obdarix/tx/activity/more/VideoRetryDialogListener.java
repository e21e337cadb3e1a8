/*
 * Retry dialog handler. The positive button (-1) reloads videoPath into the video view and starts
 * it, and the negative button (-2) closes the player.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;
import android.net.Uri;

import cn.com.obdarix.tx.OBMainApp;

final class VideoRetryDialogListener implements DialogInterface.OnClickListener {
	final OBLMediaPlayer player;
	VideoRetryDialogListener(OBLMediaPlayer p) {
		this.player = p;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismissing before the switch means any button, even one outside the two cases, closes
		// the dialog.
		dialog.dismiss();
		switch (which) {
		case -1:
			player.videoView.setVideoURI(Uri.parse(player.videoPath));
			player.videoView.start();
			OBMainApp.flagM = true;
			break;
		case -2:
			player.finish();
			break;
		default:
			break;
		}
	}
}
