/*
 * Scrolls the activity's scroll view to y = 8 × cellWidth; posted after schedule cards are added.
 */
package cn.com.obdarix.tx.activity.timetable;

final class ScrollToWeekRunnable implements Runnable {
	final TXTimetableMainActivity activity;

	ScrollToWeekRunnable(TXTimetableMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.scrollView.scrollTo(0, 8 * activity.cellWidth);
	}
}
