/*
 * Turns touch gestures on a WheelView into scrolling by driving its Scroller and package-visible
 * scroll fields, handing flings to WheelView.scheduleScroll.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView wheelView;

	WheelGestureListener(WheelView whellView) {
		this.wheelView = whellView;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		// A touch during scrolling stops the scroller and drops pending animation messages, and
		// the event is consumed.
		if (wheelView.isScrollingPerformed) {
			wheelView.scroller.forceFinished(true);
			wheelView.clearMessages();
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
								 float velocityX, float velocityY) {
		// Absolute pixel position, for example item 3 at height 40 with offset 5 gives 125; a
		// non-cyclic wheel of 10 items is bounded to 0..400.
		wheelView.lastScrollY = (wheelView.currentItem * wheelView.getItemHeight()) + wheelView.scrollingOffset;
		int maxY;
		if (wheelView.isCyclic){
			maxY = Integer.MAX_VALUE;
		} else {
			maxY = wheelView.adapter.getItemsCount() * wheelView.getItemHeight();
		}
		int minY;
		if (wheelView.isCyclic){
			minY = -maxY;
		} else {
			minY = 0;
		}
		// Velocity is negated and then halved after the int cast, so -1001.0 becomes 1001 / 2 =
		// 500.
		wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) (-velocityY) / 2, 0, 0, minY, maxY);
		WheelView.scheduleScroll(wheelView);
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
								  float distanceX, float distanceY) {
		WheelView.startScrolling(wheelView);
		// GestureDetector reports distance as previous minus current position, so the sign is
		// flipped to follow the finger.
		WheelView.doScroll(wheelView, (int) (-distanceY));
		return true;
	}
}
