/*
 * Opens FeedBackCreateActivity for a result under request code 1, so FeedBackListActivity can
 * react when the new screen sets RESULT_OK and finishes.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

final class FeedBackAddClickListener implements View.OnClickListener {

    private final FeedBackListActivity activity;

    FeedBackAddClickListener(FeedBackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, FeedBackCreateActivity.class), 1);
    }
}
