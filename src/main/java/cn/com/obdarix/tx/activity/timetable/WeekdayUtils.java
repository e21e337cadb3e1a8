package cn.com.obdarix.tx.activity.timetable;

import java.util.Calendar;

/**
 * Maps grid columns to Calendar day-of-week values and gives their short
 * names.
 */
public final class WeekdayUtils {
	/**
	 * Indexed by Calendar day-of-week, SUNDAY = 1 to SATURDAY = 7. The entries at 0, 8 and 9 are
	 * null.
	 */
	private final static String[] WEEKDAY_NAMES = {null,
        "日", "一", "二", "三",
        "四", "五", "六", null, null};

	/**
	 * Converts a column index (0-6) to a Calendar day-of-week value (1-7),
	 * where column 0 is the given first day of the week. Returns -1 if the
	 * first day is neither MONDAY nor SUNDAY.
	 */
	public static int toWeekIndex(int dayIndex, int firstDayOfWeek) {
		int result = -1;

        if(firstDayOfWeek == Calendar.MONDAY){
		result = dayIndex + 2;
		
		    // With a Monday start, column 6 gives 8 and wraps to SUNDAY (1).
		    if (result > 7)
		    	result = Calendar.SUNDAY;
        }
			if(firstDayOfWeek == Calendar.SUNDAY){
				result = dayIndex + 1;
			}

		return result;
	}

	/**
	 * @return The short name of the given Calendar day-of-week value.
	 */
	public static String getWeekdayName(int index) {
		return WEEKDAY_NAMES[index];
	}
}
