/*
 * Steps a WheelView's scroll animation: each message advances the Scroller, applies the change
 * through doScroll, and reposts the same message code until the Scroller finishes.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {
	final WheelView wheelView;

	WheelScrollHandler(WheelView whellView) {
		this.wheelView = whellView;
	}

	@Override
	public final void handleMessage(Message message) {
		wheelView.scroller.computeScrollOffset();
		int currenty = wheelView.scroller.getCurrY();
		// Movement since the last step, for example lastScrollY 125 and new Y 110 give 15.
		int offset = wheelView.lastScrollY - currenty;
		wheelView.lastScrollY = currenty;
		if (offset != 0) {
			WheelView.doScroll(wheelView, offset);
		}
		if (Math.abs(currenty - wheelView.scroller.getFinalY()) <= 0) {// Finished.
			currenty = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		// Once finished, code 0 calls justify and any other code calls finishScrolling.
		if (!wheelView.scroller.isFinished()) {
			wheelView.animationHandler.sendEmptyMessage(message.what);
		} else if (message.what == 0) {
			wheelView.justify();
		} else {
			wheelView.finishScrolling();
		}
	}
}
