/*
 * Moves the ad pager forward one page per message, wrapping from the last page to the first, then
 * queues message 1 again after 4000 ms.
 */
package cn.com.obdarix.tx.views;

import android.os.Handler;
import android.os.Message;

final class AdScrollHandler extends Handler {
	final ADView	adView;

	AdScrollHandler(ADView advertView) {
		this.adView = advertView;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		int currentItem = adView.pager.getCurrentItem();

		// With 3 items, page 2 becomes -1 here, so the pre-increment below lands on page 0.
		if (currentItem == adView.items.size() - 1)// 标示最后一帧
			currentItem = -1;// 回到首帧

		adView.pager.setCurrentItem(++currentItem);
		// 重置定时器
		adView.handler.sendEmptyMessageDelayed(1, 4000L);
	}
}
