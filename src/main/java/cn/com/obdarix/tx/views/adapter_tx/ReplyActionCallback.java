/*
 * Receives taps and long presses on reply rows from ReplyAdapter2.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

public interface ReplyActionCallback {
	
	public void onReplyClick(View v);
	
	public void onReplyLongClick(View v);
	
}
