/*
 * Reloads the speak detail from its first reply when tapped, showing a loading progress while the
 * request runs.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply1;

final class FirstReplyClickListener implements View.OnClickListener {
    final TXSpeakDetailActivity activity;

    FirstReplyClickListener(TXSpeakDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // replies must not be empty, because get(0) throws on an empty list.
        Reply1 firstReply = (Reply1) activity.replies.get(0);
        // The first reply's id becomes lastReplyId, which is sent as the reference point of the
        // request.
        activity.lastReplyId = firstReply.getcId();
        // The mode switch runs before loadMode is read into the request below.
        TXSpeakDetailActivity.switchToTopLoadMode(activity);
        activity.showLoadingProgress(activity, R.string.loading);
        activity.mService.getSpeakDetail(TXSpeakDetailActivity.class, activity.speakId,
            String.valueOf(activity.lastReplyId),
            activity.pageSize, activity.loadMode + "");
    }
}
