package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

/**
 * Sends the text typed in replyInput as a reply after logging an id_reply stat event, but only
 * when the user is logged in.
 */
final class ReplyClickListener implements View.OnClickListener {
    final TXSpeakDetailActivity activity;

    ReplyClickListener(TXSpeakDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            // A logged-out user sees the login-required dialog, and no reply is sent.
            CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
        } else {
            CommonUiUtils.recordStatEvent(activity, "id_reply", "");
            TXSpeakDetailActivity.sendReply(activity, activity.replyInput.getText().toString());
        }
    }
}
