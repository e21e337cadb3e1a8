/*
 * Submits the text typed in ReplayActivity's input as a reply, but only for a logged-in user;
 * anyone else gets the login-required dialog. An id_reply stat event is recorded before each
 * submission.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ReplaySubmitClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// 如果未登录，弹出登录对话框
		if (!CommonUiUtils.getInstance().isLoggedIn()) {
			CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
		} else {
			CommonUiUtils.recordStatEvent(activity, "id_reply", "");
			ReplayActivity.submitReply(activity, activity.inputEditText.getText().toString());
		}
	}

	ReplaySubmitClickListener(ReplayActivity activity) {
		this.activity = activity;
	}

	final ReplayActivity activity;
}
