/*
 * On click, asks FeedBackCreateActivity to showReplyTypePopup and then shows its replyTypePopup as
 * a dropdown under submitView, the label that displays the chosen type.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class FeedBackClassDropDownClickListener implements View.OnClickListener {

    private final FeedBackCreateActivity activity;

    FeedBackClassDropDownClickListener(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showReplyTypePopup();
        activity.replyTypePopup.showAsDropDown(activity.submitView);
    }
}
