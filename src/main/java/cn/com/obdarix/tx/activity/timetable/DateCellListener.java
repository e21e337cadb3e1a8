/*
 * Callback a day cell uses to report a click or key press on itself.
 */
package cn.com.obdarix.tx.activity.timetable;

public interface DateCellListener {
	public void onDateCellClick(DateCellView view);
}
