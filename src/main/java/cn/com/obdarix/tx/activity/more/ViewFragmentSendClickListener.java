/*
 * On click, sends message 1000010 on the static ViewFragmet.sharedHandler with the fragment's
 * position as arg1 and its total as arg2. obtainMessage ties the message to that handler, and
 * sendMessage queues it there.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Message;
import android.view.View;

final class ViewFragmentSendClickListener implements View.OnClickListener {

    private final TxShowPPTViewer.ViewFragmet fragment;

    ViewFragmentSendClickListener(TxShowPPTViewer.ViewFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        Message msg = TxShowPPTViewer.ViewFragmet.sharedHandler.obtainMessage(
                1000010, fragment.position, fragment.total);
        TxShowPPTViewer.ViewFragmet.sharedHandler.sendMessage(msg);
    }
}
