/*
 * Runs the pager's imageTask on a new background thread and closes the long-press menu at once,
 * without waiting for the task.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

final class ImageSaveClickListener implements View.OnClickListener {
    final ShowBigImageViewPager pager;
    
    ImageSaveClickListener(ShowBigImageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        new Thread(this.pager.imageTask).start();
        this.pager.longPressMenu.dismiss();
    }
}
