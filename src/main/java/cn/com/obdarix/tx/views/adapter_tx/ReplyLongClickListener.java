/*
 * Forwards a long press to the adapter's actionListener and returns false, which leaves the event
 * unconsumed.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

final class ReplyLongClickListener implements View.OnLongClickListener {

	final ReplyAdapter2 adapter;
	
	ReplyLongClickListener(ReplyAdapter2 adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onLongClick(View v) {
		adapter.actionListener.onReplyLongClick(v);
		return false;
	}

}
