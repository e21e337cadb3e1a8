/*
 * Keeps the main activity's tab highlight in step with its view pager.
 */
package cn.com.obdarix.tx.activity;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final TXMainActivity activity;
    
    MainPageChangeListener(TXMainActivity activity) {
        this.activity = activity;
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
        // The old tab is unselected before currentTab is overwritten; swiping from tab 0 to 2
        // unselects 0, selects 2, then stores 2.
        this.activity.setTabUnselected(this.activity.currentTab);
        this.activity.setTabSelected(position);
        this.activity.currentTab = position;
    }
}
