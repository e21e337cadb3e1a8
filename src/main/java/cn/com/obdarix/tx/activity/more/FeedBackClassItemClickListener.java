/*
 * Applies a feedback type picked from the popup list. It first collapses the arrow, and if the
 * popup is showing it dismisses and clears it. Then it makes the tapped entry the only selected
 * one, stores its id in replyType and shows its name in submitView.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.FeedBackClassBean;
import cn.com.obdarix.tx.bean.IndexBean;

final class FeedBackClassItemClickListener implements AdapterView.OnItemClickListener {
    final FeedBackCreateActivity activity;

    FeedBackClassItemClickListener(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        FeedBackCreateActivity.collapseArrow(activity);

        if (this.activity.replyTypePopup != null) {
            if (this.activity.replyTypePopup.isShowing()) {
                this.activity.replyTypePopup.dismiss();
                FeedBackCreateActivity.clearPopup(activity);
            }
        }
        // Every flag is cleared first, so exactly one entry is selected after the tap.
        for (IndexBean replyType : this.activity.replyTypes) {
            replyType.isSelect = false;
        }

        // Here position indexes replyTypes directly, so the popup rows must follow the same order
        // as replyTypes.
        this.activity.replyType = ((FeedBackClassBean)this.activity.replyTypes.get(position)).getFbtypeid();
        ((FeedBackClassBean)this.activity.replyTypes.get(position)).isSelect = true;
        this.activity.submitView.setText(((FeedBackClassBean)this.activity.replyTypes.get(position)).getFbtypename());
    }
}
