package cn.com.obdarix.tx.activity;

import android.view.View;

final class ImageSaveClickListener implements View.OnClickListener {
    final ShowBigImageViewPager pager;
    
    ImageSaveClickListener(ShowBigImageViewPager paramShowBigImageViewPager) {
        this.pager = paramShowBigImageViewPager;
    }

    @Override
    public final void onClick(View paramView) {
        // The pending save task runs off the UI thread, and the menu closes at once.
        new Thread(this.pager.imageTask).start();
        this.pager.longPressMenu.dismiss();
    }
}
