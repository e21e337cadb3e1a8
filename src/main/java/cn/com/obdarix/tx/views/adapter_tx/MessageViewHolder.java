/*
 * Keeps a system message row's icon and title views, so MessageListAdapter can refill the row
 * without looking them up again.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class MessageViewHolder {
    final MessageListAdapter adapter;
    ImageView iconView;
    TextView titleView;

    MessageViewHolder(MessageListAdapter adapter, View parentView) {
        this.adapter = adapter;
        iconView = (ImageView) parentView.findViewById(R.id.icon);
        titleView = (TextView) parentView.findViewById(R.id.title);
        // The holder is stored as the row's tag; MessageListAdapter.getView reads it back when the
        // row is recycled.
        parentView.setTag(this);
    }
}
