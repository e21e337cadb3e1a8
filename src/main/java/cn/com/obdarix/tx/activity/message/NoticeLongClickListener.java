package cn.com.obdarix.tx.activity.message;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.TxMainMessages;

/**
 * A long press on a notice opens the activity's popup for that notice: delete (sent to the server,
 * then the row goes when the reply arrives) or copy its title.
 */
final class NoticeLongClickListener implements AdapterView.OnItemLongClickListener {
	final TXNoticeDirActivity activity;

	NoticeLongClickListener(TXNoticeDirActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		TxMainMessages message = activity.messages.get(position);
		activity.selection.shareUrl = message.msg_id;
		activity.selection.copyText = message.jTitle;
		activity.selection.showAsDropDown(view);
		return true;
	}
}
