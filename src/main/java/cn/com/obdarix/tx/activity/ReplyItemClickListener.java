package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ReportPopup;
import cn.com.obdarix.tx.views.adapter_tx.ReplyActionCallback;

/**
 * Tap makes the tagged reply the answer target; long press opens the report popup for that reply's
 * id.
 */
final class ReplyItemClickListener implements ReplyActionCallback {
	final ReplayActivity activity;

	ReplyItemClickListener(ReplayActivity paramReplyActivity) {
		this.activity = paramReplyActivity;
	}

	@Override
	public final void onReplyClick(View paramView) {
		// Each reply view's tag must hold a Reply2.
		this.activity.targetReply = (Reply2) paramView.getTag();
		CommonUiUtils.toggleKeyboard(this.activity);
		this.activity.inputEditText.setHint("回复:"
				+ this.activity.targetReply.getUserName());
	}

	@Override
	public final void onReplyLongClick(View paramView) {
		Reply2 localReply2 = (Reply2) paramView.getTag();
		new ReportPopup().showReportPopup(activity,
				"" + localReply2.getcId(), 2);
	}
}
