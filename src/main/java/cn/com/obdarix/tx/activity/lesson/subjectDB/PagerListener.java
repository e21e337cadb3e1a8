/*
 * Keeps the question page indicator of TXSubjectDoActivity in step with its ViewPager, refreshing
 * the text only when scrolling settles rather than on each scroll frame or page selection.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.support.v4.view.ViewPager;
import android.text.Html;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.ResourceUtils;

final class PagerListener implements ViewPager.OnPageChangeListener {

	final TXSubjectDoActivity activity;
	
	PagerListener(TXSubjectDoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
		switch (state) {
	        case ViewPager.SCROLL_STATE_IDLE:
	        	// Page numbers are shown one-based: current item 0 with 20 records renders as page
	        	// 1 of 20, formatted through a string resource and parsed as HTML.
	        	activity.pageIndicator.setText(Html.fromHtml(ResourceUtils.getFormattedString(activity, R.string.question_page_indicator, activity.viewPager.getCurrentItem()+1, activity.exerciseInfo.mTotalRecords)));
	            break;
		}
	}

	@Override
	public final void onPageScrolled(int index, float offset, int pixel) {
	}

	@Override
	public final void onPageSelected(int index) {
		
	}

}
