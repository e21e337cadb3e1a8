/*
 * Keeps the tab strip in step with the pager of the tab service screen.
 */
package cn.com.obdarix.tx.activity;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TXTabServiceActivity activity;

    TabPageChangeListener(TXTabServiceActivity TXTabServiceActivity) {
        activity = TXTabServiceActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so the page is synced only once a swipe settles.
        switch (scrollState) {
            case 0:
                int i = activity.pager.getCurrentItem();
                // The comparison with currentIndex skips the tab update and page hook when the
                // pager settles back on the page already shown.
                if (i != activity.currentIndex) {
                    activity.currentIndex = i;
                    activity.tabView.selectTab(activity.currentIndex);
                    activity.onPageSelected();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int arg0) {

    }
}
