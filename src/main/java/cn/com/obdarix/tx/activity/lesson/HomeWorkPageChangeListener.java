/*
 * Keeps the homework progress label in step with the pager, updating it only when a swipe comes to
 * rest.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.support.v4.view.ViewPager;
import android.text.Html;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.ResourceUtils;

final class HomeWorkPageChangeListener implements ViewPager.OnPageChangeListener {
    final OBLHomeWorkDoActivity activity;

    HomeWorkPageChangeListener(OBLHomeWorkDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // The page index is zero-based, so one is added. On the third page of ten, the
                // format receives 3 and 10, and the result is rendered as HTML.
                activity.progressText.setText(Html.fromHtml(ResourceUtils.getFormattedString(activity, R.string.txt_lesson_progress, activity.viewPager.getCurrentItem() + 1, activity.items.size())));
                break;
        }
    }

    /**
     * Scroll and selection callbacks stay empty because the idle-state update already covers the
     * label.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
    
}
