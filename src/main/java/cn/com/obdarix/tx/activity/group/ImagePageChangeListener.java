/*
 * Tracks the pager's page for ImagePagerActivity: onPageSelected stores the new index in
 * activity.selectedIndex, and the scroll callbacks do nothing. selectedIndex therefore changes
 * only on page changes made after this listener is attached.
 */
package cn.com.obdarix.tx.activity.group;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ImagePageChangeListener implements OnPageChangeListener {
    final ImagePagerActivity activity;
    ImagePageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.selectedIndex = arg0;
    }
}
