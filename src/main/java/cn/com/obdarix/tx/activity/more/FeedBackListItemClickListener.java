/*
 * Opens FeedBackChatActivity for the tapped feedback, passing its feedbackid as "params1". Because
 * position indexes feedbackItems directly, the rows must line up one to one with that list.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FeedBackListItemClickListener implements AdapterView.OnItemClickListener {

    private final FeedBackListActivity activity;

    FeedBackListItemClickListener(FeedBackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, FeedBackChatActivity.class);
        intent.putExtra("params1", activity.feedbackItems.get(position).getFeedbackid());
        activity.startActivity(intent);
    }
}
