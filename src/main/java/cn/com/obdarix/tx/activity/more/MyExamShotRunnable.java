/*
 * Runs on the activity's handler after a share target is picked. It shows the loading progress,
 * sizes and captures the score list through the first row, records the image path in
 * ImageUtils.paths, and hands the size and path to a new ShareScoreTask.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;
import cn.com.obdarix.tx.R;

/** Captures the whole score list as one image and starts sharing it. */
final class MyExamShotRunnable implements Runnable {

    final MyExamShotItemClickListener listener;
    final int position;

    MyExamShotRunnable(MyExamShotItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {

        listener.activity.showLoadingProgress(listener.activity, R.string.ob_loading_tips);

        View item = listener.activity.scoreListView.getChildAt(0);

        // The full height is taken as first-row height times row count, for example 200 px × 6
        // scores = 1200 px, which assumes every row is as tall as the first.
        int maxHeight = item.getHeight() * listener.activity.scoreListView.getCount();
        int maxWidth = item.getWidth();

        String url = CommonUiUtils.captureLongScreenshot(item, listener.activity.serviceCallback, listener.activity.scoreListView.getCount());

        // item is child 0, so indexOfChild returns 0, and this refills the row with the scoreList
        // entry at index 0 after the capture.
        listener.activity.serviceCallback.findView(listener.activity.scoreListView.indexOfChild(item));
        ImageUtils.paths.add(url);

        // The task gets this runnable, so it can reach the listener and the activity, along with
        // the width, height and path computed above.
        new ShareScoreTask(this, maxHeight, maxWidth, url).start();
    }
}
