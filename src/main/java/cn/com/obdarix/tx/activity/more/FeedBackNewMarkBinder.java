/*
 * Despite the OnItemClickListener interface, onItemClick only sets the visibility of the row's
 * R.id.new_mark view from the feedbackItems entry at position. A has_new of 0 hides the mark, and
 * any other value shows it.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.bean.FeedBackBean;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;
import cn.com.obdarix.tx.R;

/** Shows the "new" mark on a feedback row when it has unread replies. */
final class FeedBackNewMarkBinder implements OnItemClickListener {
    final FeedBackListActivity activity;

    FeedBackNewMarkBinder(FeedBackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View itemView, int position) {
        FeedBackBean item = activity.feedbackItems
                .get(position);
        View newMark = itemView.findViewById(R.id.new_mark);
        if (item.has_new == 0)
            newMark.setVisibility(View.GONE);
        else
            newMark.setVisibility(View.VISIBLE);
    }
}
