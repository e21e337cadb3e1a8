/*
 * Sends submit clicks to the static FeedBackCreateActivity.submitFeedback, passing the activity
 * this listener was built with.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class FeedBackSubmitClickListener implements View.OnClickListener {

    private final FeedBackCreateActivity activity;
    
    FeedBackSubmitClickListener(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FeedBackCreateActivity.submitFeedback(activity);
    }

}
