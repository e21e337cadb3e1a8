package cn.com.obdarix.tx.activity;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowBigImageViewPager pager;
    
    ImagePageChangeListener(ShowBigImageViewPager paramShowBigImageViewPager) {
        this.pager = paramShowBigImageViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat,
            int paramInt2) {
    }

    @Override
    public final void onPageSelected(int paramInt) {
        // currentPosition must still hold the previous page here to disable its dot, so it is
        // updated last.
        this.pager.indicatorContainer.getChildAt(paramInt).setEnabled(true);
        this.pager.indicatorContainer.getChildAt(this.pager.currentPosition).setEnabled(false);
        this.pager.currentPosition = paramInt;
    }
}
