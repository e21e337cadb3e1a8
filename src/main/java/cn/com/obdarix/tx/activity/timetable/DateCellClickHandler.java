/*
 * Handles a tap on a day cell. It copies the cell's date into the activity's selectedCalendar and
 * empties the schedule list. It then sets the schedule title and, only for a day in the displayed
 * month with a lesson flag, shows the loading dialog and asks the service for that day's
 * timetable. Last, it marks the cell selected and rebuilds the grid through refreshCells so the
 * highlight moves.
 */
package cn.com.obdarix.tx.activity.timetable;

import cn.com.obdarix.tx.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DateCellClickHandler implements DateCellListener {
	final TXTimetableMainActivity activity;

	DateCellClickHandler(TXTimetableMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateCellClick(DateCellView view) {

		activity.selectedCalendar.setTimeInMillis(view.getDate()
				.getTimeInMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthdf = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        Calendar c = view.getDate();
        // The formatted month is 1-based (01 to 12) while currentMonth is a 0-based Calendar
        // month, hence the +1 below; e.g. a March cell gives 3 and matches currentMonth 2.
        int month =Integer.valueOf(monthdf.format(c.getTime()));
        int day = Integer.valueOf(dayFormat.format(c.getTime()));
        activity.scheduleContainer.removeAllViews();

        if (month == activity.currentMonth+1 )
        {
            // hasLessonDays is indexed by day minus one, so day 15 reads element 14.
            if(activity.hasLessonDays[day-1] ){
                activity.scheduleTitle.setText("日程 " +  dateFormat.format(c.getTime()));
                activity.showLoadingProgress(activity,R.string.dialog_loading);
                activity.mService.getTimetableByDate(TXTimetableMainActivity.class,c.getTime().getTime());
            }
            else {
                activity.scheduleTitle.setText("日程 " + dateFormat.format(c.getTime()) + " 无消息");
            }

        }else {
            activity.scheduleTitle.setText("日程 " + dateFormat.format(c.getTime()));
        }
		view.setSelected(true);
		activity.refreshCells();
	}
}
