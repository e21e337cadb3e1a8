/*
 * Turns a horizontal fling over the grid into a month change on the activity. A move of more than
 * 120 px to the left with horizontal speed above 200 steps back one month, and the same move to
 * the right steps forward, wrapping across years. Each step clears lesson flags and the schedule,
 * redraws through refreshMonth and requests the new month's flags with a 1-based month.
 */
package cn.com.obdarix.tx.activity.timetable;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class MonthSwipeListener extends GestureDetector.SimpleOnGestureListener {
	final TXTimetableMainActivity activity;

	MonthSwipeListener(TXTimetableMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		
        // Any exception thrown inside is swallowed, and result keeps the value it had, false
        // unless a branch finished.
        try {
            // Flings that drift more than 250 px vertically are treated as vertical and ignored.
            if (Math.abs(e1.getY() - e2.getY()) > 250)
            	return result;
            
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                activity.currentMonth--;
				//Calculate last year's december
				if(activity.currentMonth == -1) {
					activity.currentMonth = 11;
					activity.currentYear --;
				}
				activity.clearLessonDays();
				activity.clearScheduleViews();
                activity.monthContainer.addView(activity.buildMonthGrid());
				activity.refreshMonth();
				// loadMonthTimetable takes a 1-based month; e.g. currentMonth 11 after wrapping
				// sends 12.
				activity.loadMonthTimetable(activity.currentMonth + 1);

				result = true;
            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                activity.currentMonth++;
				//Calculate next year's january
				if(activity.currentMonth == 12) {
					activity.currentMonth = 0;
					activity.currentYear ++;
				}
				activity.clearLessonDays();
				activity.clearScheduleViews();
				activity.refreshMonth();
				activity.loadMonthTimetable(activity.currentMonth + 1);
					
				result = true;
            }
        } catch (Exception e) {
        }
        
        return result;
	}
}
