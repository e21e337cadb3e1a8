/*
 * Keeps the tab headers in step with ViewPager swipes: when page 0 or 1 becomes selected, it calls
 * selectTab with that index on TXSelectLessonActivity, the same call the two tab click listeners
 * make. Any other index, and both scroll callbacks, do nothing.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TXSelectLessonActivity activity;
    
    TabPageChangeListener(TXSelectLessonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {

    }
    
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }
    
    @Override
    public final void onPageSelected(int index) {
        switch (index) {
            case 0:
                activity.selectTab(0);
                break;
            case 1:
                activity.selectTab(1);
                break;
        }
    }
}
