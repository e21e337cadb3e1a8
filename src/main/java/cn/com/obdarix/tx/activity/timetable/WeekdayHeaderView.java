/*
 * Draws one column heading of the month grid. The cell is filled with the day background colour
 * and shows the short weekday name in bold, centred with the same baseline formula as
 * DateCellView. setWeekday must receive a Calendar day-of-week value (1-7) before drawing, because
 * getWeekdayName uses it as an array index.
 */
package cn.com.obdarix.tx.activity.timetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.R;

public final class WeekdayHeaderView extends View {
	private Paint paint = new Paint();
	private RectF bounds = new RectF();

	/**
	 * Calendar day-of-week set by setWeekday; -1 until then.
	 */
	private int weekday = -1;

	private TXTimetableMainActivity activity;

	public WeekdayHeaderView(Context context, int width) {
		super(context);

		this.activity = (TXTimetableMainActivity) context;
		// Width comes from the caller, who passes cellWidth; the height is fixed at 50 px.
		this.setLayoutParams(new LinearLayout.LayoutParams(width, 50));
	}

	public final void setWeekday(int weekday) {
		this.weekday = weekday;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		bounds.set(0f, 0f, this.getWidth(), this.getHeight());
		bounds.inset(1f, 1f);

		int bgColor = activity.getResources().getColor(R.color.tx_grid_day_bg);
		paint.setColor(bgColor);
		canvas.drawRect(bounds, paint);

		paint.setTypeface(null);
        paint.setTextSize(30f);
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);

		paint.setColor(activity.getResources().getColor(R.color.Calendar_WeekFontColor));

		String text = WeekdayUtils.getWeekdayName(weekday);

		// Centres the name horizontally: half the inset width minus half the text width.
		final int xPos = (int) bounds.left + ((int) bounds.width() >> 1)
				- ((int) paint.measureText(text) >> 1);
		float descent = paint.descent();
		float ascent = -paint.ascent();
		int baseLine = (int) (this.getHeight() - ((this.getHeight() - (int) (descent + ascent)) / 2) - paint
				.getFontMetrics().bottom);

		canvas.drawText(text, xPos, baseLine, paint);
	}
}
