/*
 * Keeps the indicator children of the big-image pager in step with the selected page; only
 * onPageSelected does any work.
 */
package cn.com.obdarix.tx.activity;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowBigImageViewPager pager;
    
    ImagePageChangeListener(ShowBigImageViewPager imageViewPager) {
        this.pager = imageViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The new child is enabled before the old one is disabled, and currentPosition is written
        // last because the next line still needs the old value; moving from page 1 to 2 enables
        // child 2, disables child 1, then stores 2.
        this.pager.indicatorContainer.getChildAt(position).setEnabled(true);
        this.pager.indicatorContainer.getChildAt(this.pager.currentPosition).setEnabled(false);
        this.pager.currentPosition = position;
    }
}
