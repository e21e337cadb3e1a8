/*
 * Click callbacks for rows of the reply list, reading the Reply2 stored in the clicked view's tag.
 * A click makes that reply the target, toggles the keyboard and names its user in the input hint.
 * A long click opens a ReportPopup for the reply's cId.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ReportPopup;
import cn.com.obdarix.tx.views.adapter_tx.ReplyActionCallback;

final class ReplyItemClickListener implements ReplyActionCallback {
	final ReplayActivity activity;

	ReplyItemClickListener(ReplayActivity replayActivity) {
		this.activity = replayActivity;
	}

	@Override
	public final void onReplyClick(View view) {
		this.activity.targetReply = (Reply2) view.getTag();
		CommonUiUtils.toggleKeyboard(this.activity);
		this.activity.inputEditText.setHint("回复:"
				+ this.activity.targetReply.getUserName());
	}

	@Override
	public final void onReplyLongClick(View view) {
		Reply2 reply = (Reply2) view.getTag();
		new ReportPopup().showReportPopup(activity,
				"" + reply.getcId(), 2);
	}
}
