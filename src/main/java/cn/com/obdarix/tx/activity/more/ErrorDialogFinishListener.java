/*
 * Button handler for the error dialog built by VideoErrorListener. That dialog can't be cancelled,
 * so pressing this button, which closes the player activity, is the only way out.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener {
	final VideoErrorListener owner;
	ErrorDialogFinishListener(VideoErrorListener r) {
		this.owner = r;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.player.finish();
	}
}
