/*
 * Closes the album detail screen with a result when the done control is tapped, setting
 * AlbumActivity as the target class of the result intent.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

final class DoneClickListener implements View.OnClickListener {
    final AlbumDetailActivity activity;

    DoneClickListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AlbumActivity.class);
        // A missing params1 extra reads as 0 and takes the second branch.
        int arrSize = activity.getIntent().getIntExtra("params1", 0);
        // When params1 is 617, RESULT_OK is returned without touching ImageUtils; any other value
        // first passes the static selectedPaths and imageCount to ImageUtils.addPaths and then
        // returns result code 1.
        if (arrSize == 617) {
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            ImageUtils.addPaths(AlbumDetailActivity.selectedPaths, activity.imageCount);
            activity.setResult(1, intent);
        }
        activity.finish();
    }
}
