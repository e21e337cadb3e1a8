/*
 * Forwards a reply tap to the adapter's actionListener, which must already be set.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {

	final ReplyAdapter2 adapter;
	
	ReplyClickListener(ReplyAdapter2 adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.actionListener.onReplyClick(v);
	}

}
