/*
 * Custom View for one grid day. bindDate stores the date and flags, and onDraw paints a background
 * shape and the centred day number from them plus the pressed, focused and selected state. Touch
 * up or a centre/enter key ends in notifyListener, which hands the cell to its DateCellListener.
 * Every change to pressed or selected calls invalidate so onDraw runs again. The constructor casts
 * its Context to TXTimetableMainActivity, so a cell can only be built with that activity, whose
 * resources supply the colours.
 */
package cn.com.obdarix.tx.activity.timetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.R;

import java.util.Calendar;

/**
 * One day cell of the month grid. Draws the date number and marks today, the
 * selected or pressed day and days that have messages.
 */
public final class DateCellView extends View {
	/**
	 * Length in milliseconds of the fade-in played on touch down.
	 */
	public static int PRESS_DURATION = 100;

	/**
	 * While null, notifyListener does nothing and clicks are dropped.
	 */
	private DateCellListener listener = null;

	// Temporary variables for drawing:
	private Paint paint = new Paint();
	/**
	 * Reused by each onDraw call and reset to the view size there.
	 */
	private RectF bounds = new RectF();
	/**
	 * Day-of-month text set by bindDate; empty until the cell is bound.
	 */
	private String label = "";

	// Date and state variables:
	private int year = 0;
	/**
	 * 0-based Calendar month, as passed to bindDate.
	 */
	private int month = 0;
	private int day = 0;
	private boolean selected = false;
	/**
	 * False for days of neighbouring months, which onDraw draws in the separator colour.
	 */
	private boolean inCurrentMonth = false;
	private boolean today = false;
	private boolean pressed = false;
	private boolean weekend = false;
	private boolean hasMessage = false;

	private TXTimetableMainActivity activity;

	/**
	 * width and height become the layout size; the activity passes cellWidth for both, so the cell
	 * is square.
	 */
	public DateCellView(Context context, int width, int height) {
		super(context);

		this.activity = (TXTimetableMainActivity) context;
		setFocusable(true);
		this.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}

	private void notifyListener() {
		if (listener != null)
			listener.onDateCellClick(this);
	}

	/**
	 * Builds a new Calendar on each call and clears it first, so hour, minute, second and
	 * millisecond are zero and only the bound year, month and day remain; changing the result does
	 * not touch this view.
	 */
	public final Calendar getDate() {
		Calendar date = Calendar.getInstance();
		date.clear();
		date.set(Calendar.YEAR, year);
		date.set(Calendar.MONTH, month);
		date.set(Calendar.DATE, day);

		return date;
	}

	/**
	 * The Boolean arguments are unboxed on assignment, so null throws. currentMonth is the 0-based
	 * month the grid shows. No redraw is requested here; refreshCells invalidates the grid after
	 * binding.
	 */
	public final void bindDate(int year, int month, int day, Boolean isToday,
			Boolean isWeekend, Boolean hasMessage, int currentMonth) {
		this.year = year;
		this.month = month;
		this.day = day;

		this.label = Integer.toString(this.day);

		this.inCurrentMonth = (this.month == currentMonth);
		this.today = isToday;
		this.weekend = isWeekend;
		this.hasMessage = hasMessage;
	}

	public final void setListener(DateCellListener listener) {
		this.listener = listener;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		bounds.set(0f, 0f, this.getWidth(), this.getHeight());
		// One pixel inset on each side leaves a gap between neighbouring cells.
		bounds.inset(1f, 1f);


		Shader s = null;
		// True while the cell has focus or a finger is down on it.
		boolean draw = isFocused() || pressed;

		int color = -8537780;
		int focusColor = -8537780;

		// s acts as a flag below: it is non-null when the cell is focused, pressed or selected.
		if (draw) {
			RadialGradient selectedGradient = new RadialGradient(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f,
					color, color, Shader.TileMode.CLAMP);

			s = selectedGradient;
		} else {
			RadialGradient selectedGradient = new RadialGradient(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f,
					focusColor, focusColor, Shader.TileMode.CLAMP);

			if (selected) {
				s = selectedGradient;
			}
		}

		// Plain state: a day with messages gets a white disc ringed in the detail background
		// colour, any other day a white rectangle. The circle is centred at bounds.right / 2 on
		// both axes, which centres it in a square cell; e.g. a 150 px cell gives right 149, centre
		// 74.5 and radius about 49.7.
		if ( (!selected) && (!draw)){
			if(hasMessage){
				RadialGradient selectedGradient = new RadialGradient(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f,
						focusColor, focusColor, Shader.TileMode.CLAMP);
				paint.setStyle(Paint.Style.FILL);
				paint.setAntiAlias(true);
				paint.setColor(Color.WHITE);
				canvas.drawCircle(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f, paint);
				paint.setColor(getResources().getColor(R.color.tx_calendar_detail_bg));

				paint.setStyle(Paint.Style.STROKE);
				paint.setAntiAlias(true);
				canvas.drawCircle(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f, paint);
			}
			else{
				paint.setColor(Color.WHITE);
				canvas.drawRect(bounds, paint);
			}


		}else if (s != null) {
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			paint.setColor(getResources().getColor(R.color.tx_calendar_detail_bg));
			canvas.drawCircle(bounds.right / 2f, bounds.right / 2f, bounds.right / 3f, paint);

		}



		
		// The shared Paint still holds the shape style and colour, so text settings are reset
		// first.
		paint.setTypeface(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setShader(null);
		paint.setFakeBoldText(false);

        paint.setTextSize(35f);

		paint.setColor(activity.getResources().getColor(R.color.tx_calendar_month_day));
		paint.setUnderlineText(false);

		if (!this.inCurrentMonth)
			paint.setColor(activity.getResources().getColor(R.color.tx_calendar_seperator));

		// Today outranks selection: a selected today keeps the underspace colour and underline and
		// never gets the selected text colour.
		if (this.today) {
			paint.setColor(activity.getResources().getColor(R.color.underspace));
			paint.setUnderlineText(true);
		} 
		else if(this.selected){
			paint.setColor(activity.getResources().getColor(R.color.tx_calendar_detail_text));
		}

		// Centres the text: bounds.left plus half the inset width minus half the text width; e.g.
		// a 150 px cell (inset width 148) and 40 px text give 1 + 74 - 20 = 55.
		final int xPos = (int) bounds.left
				+ ((int) bounds.width() >> 1)
				- ((int) paint.measureText(this.label) >> 1);
		float descent = paint.descent();
		float ascent = -paint.ascent();
		// Vertical centring: half of the height left over after the glyph box is the top margin,
		// and the font bottom is subtracted to reach the baseline; e.g. height 150, ascent 33,
		// descent 9, bottom 10 gives 150 - 54 - 10 = 86.
		int baseLine = (int) (this.getHeight() - ((this.getHeight() - (int) (descent + ascent)) / 2) - paint
				.getFontMetrics().bottom);

		canvas.drawText(this.label, xPos, baseLine, paint);

		paint.setUnderlineText(false);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The superclass result is returned unchanged; centre and enter fire the listener on key
		// down.
		boolean result = super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_ENTER)
			notifyListener();

		return result;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Down, cancel and up return true so the view keeps getting the gesture; other actions
		// such as move return false. Each ACTION_UP calls notifyListener without checking where
		// the finger was lifted.
		boolean result = false;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = true;
			result = true;
			this.invalidate();
			// Fades the cell from half to full opacity as press feedback.
			AlphaAnimation animation = new AlphaAnimation(0.5f, 1f);
			animation.setDuration(PRESS_DURATION);
			animation.startNow();
			this.startAnimation(animation);
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			pressed = false;
			result = true;
			this.invalidate();
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			pressed = false;
			result = true;

			this.invalidate();
			notifyListener();
		}

		return result;
	}

	@Override
	public final void setSelected(boolean selected) {
		// Only a real change is stored and redrawn. The View implementation is not called, so only
		// this class's flag, which onDraw reads, changes.
		if (this.selected != selected) {
			this.selected = selected;
			this.invalidate();
		}
	}
}
