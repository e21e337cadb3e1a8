/*
 * Clears targetReply, toggles the soft keyboard and resets the input hint to the root reply's user
 * name; ReplyItemClickListener sets the same field and hint for a chosen reply.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ReplyCancelClickListener implements View.OnClickListener {
	final ReplayActivity activity;

	ReplyCancelClickListener(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.targetReply = null;
		CommonUiUtils.toggleKeyboard(this.activity);
		this.activity.inputEditText.setHint("回复:"
				+ this.activity.rootReply.getUserName());
	}
}
