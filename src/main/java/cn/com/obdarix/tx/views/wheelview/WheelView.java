/*
 * Draws a picker from a WheelAdapter and moves it by keeping the current index plus
 * scrollingOffset, the pixel distance of the rows from their resting place. doScroll adds pixels,
 * turns every whole item height into a change of currentItem and keeps the remainder as offset.
 * justify animates the leftover offset away through the scroller and animationHandler, and
 * finishScrolling zeroes it. setCurrentItem is the one place that changes the index and notifies
 * both listener lists, and a touch lift that the gesture detector does not handle starts justify.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel (android-wheel style). Five rows are shown with the current item in the
 * middle; dragging and flinging scroll it (WheelGestureListener, WheelScrollHandler), and it
 * settles on the nearest item when the scroll ends.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int MIN_DELTA_FOR_SCROLLING = 1;
	private static final int MESSAGE_SCROLL = 0;
	/**
	 * clearMessages removes both codes, so at most one of them is pending at a time.
	 */
	private static final int MESSAGE_JUSTIFY = 1;

	WheelAdapter adapter;
	int currentItem;
	boolean isCyclic;
	boolean isScrollingPerformed;
	/**
	 * Positive values move the rows down, which brings earlier items toward the middle.
	 */
	int scrollingOffset;
	int lastScrollY;
	Scroller scroller;
	final Handler animationHandler = new WheelScrollHandler(this);
	private GestureDetector gestureDetector;
	private final List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();
	private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private Paint textPaint;
	private Paint selectedPaint;
	private Paint linePaint;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.GRAY);
		selectedPaint = new Paint(textPaint);
		selectedPaint.setColor(Color.BLACK);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scrollingOffset = 0;
		refresh();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Selects an item and tells both kinds of listeners. Indexes outside the adapter wrap round on
	 * a cyclic wheel and are ignored otherwise.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Wrap example with 5 items: -1 becomes ((-1 % 5) + 5) % 5 = 4, and 7 becomes 2.
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			currentItem = index;
			// A newly selected index starts at rest, which is why doScroll saves its offset before
			// calling here.
			scrollingOffset = 0;
			// Iterating over copies lets a listener register further listeners while being
			// notified without breaking the loop.
			for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(changingListeners)) {
				listener.onChanged(this);
			}
			for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(changeListeners)) {
				listener.onChanged(this);
			}
			invalidate();
		}
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void addChangeListener(WheelChangeListener listener) {
		changeListeners.add(listener);
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	int getItemHeight() {
		// Row height is twice the text size: 18sp at a scale of 2 gives 36px text and 72px rows.
		return (int) (textPaint.getTextSize() * 2);
	}

	void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	private void setNextMessage(int message) {
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	static void scheduleScroll(WheelView wheel) {
		wheel.setNextMessage(MESSAGE_SCROLL);
	}

	static void startScrolling(WheelView wheel) {
		wheel.isScrollingPerformed = true;
	}

	/**
	 * Moves the wheel by delta pixels; every whole item height moves the current item by one
	 * (down the list for a negative delta).
	 */
	static void doScroll(WheelView wheel, int delta) {
		if (wheel.adapter == null || wheel.adapter.getItemsCount() == 0) {
			return;
		}
		int itemHeight = wheel.getItemHeight();
		wheel.scrollingOffset += delta;
		// Integer division truncates toward zero, so with 72px rows an offset of 150 gives 2 and
		// -150 gives -2.
		int count = wheel.scrollingOffset / itemHeight;
		int pos = wheel.currentItem - count;
		int items = wheel.adapter.getItemsCount();
		if (wheel.isCyclic) {
			pos = ((pos % items) + items) % items;
		} else if (pos < 0) {
			// Clamps to the first item and sets count to the steps actually taken, so only those
			// are subtracted below. With current item 1 and offset 150, pos -1 becomes 0 and count
			// 1, leaving 78px of offset.
			count = wheel.currentItem;
			pos = 0;
		} else if (pos >= items) {
			count = wheel.currentItem - items + 1;
			pos = items - 1;
		}
		// Saved because setCurrentItem resets scrollingOffset to 0.
		int offset = wheel.scrollingOffset;
		if (pos != wheel.currentItem) {
			wheel.setCurrentItem(pos);
		}
		// Keeps only the part not turned into item steps; with current item 3 and offset 150 the
		// wheel moves to item 1 and keeps 6px.
		wheel.scrollingOffset = offset - count * itemHeight;
		if (wheel.getHeight() > 0 && wheel.scrollingOffset > wheel.getHeight()) {
			wheel.scrollingOffset = wheel.scrollingOffset % wheel.getHeight() + wheel.getHeight();
		}
		wheel.invalidate();
	}

	/** Scrolls the remaining offset away so the nearest item sits in the middle. */
	void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int offset = scrollingOffset;
		int itemHeight = getItemHeight();
		// True when there is an item on the side the offset points at: a positive offset needs an
		// earlier item, a negative one a later item.
		boolean needToIncrease = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
		if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
			if (offset < 0) {
				// Past half a row the wheel settles on the neighbour instead of sliding back; with
				// 72px rows an offset of 40 becomes 40 - 73 = -33.
				offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
			} else {
				offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
			}
		}
		// An offset of one pixel or less is finished at once instead of animated.
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
			// Animates from 0 to offset over 400 ms; lastScrollY was zeroed above to match this
			// start value of 0.
			scroller.startScroll(0, 0, 0, offset, 400);
			setNextMessage(MESSAGE_JUSTIFY);
		} else {
			finishScrolling();
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
		}
		scrollingOffset = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		// A lift is only justified when the detector did not handle it.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float maxWidth = 0;
		if (adapter != null) {
			// Width comes from the widest of at most the first 100 items, plus one row height of
			// extra room.
			for (int i = 0; i < adapter.getItemsCount() && i < 100; i++) {
				String item = adapter.getItem(i);
				if (item != null) {
					maxWidth = Math.max(maxWidth, selectedPaint.measureText(item));
				}
			}
		}
		int width = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight() + getItemHeight(), widthMeasureSpec);
		// Height fits five rows, 5 x 72 = 360px plus padding at 72px rows, unless the parent's
		// spec limits it.
		int height = resolveSize(getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		int centerY = getHeight() / 2;
		// The two lines frame the middle row, which is the one drawn with the black selected
		// paint.
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
		int count = adapter.getItemsCount();
		// Moves each baseline so the text is vertically centred on its row's centre line.
		float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
		// Three rows on each side, one more than the five visible, so rows partly scrolled into
		// view are drawn too.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text != null) {
				float y = centerY + i * itemHeight + scrollingOffset + textOffset;
				canvas.drawText(text, getWidth() / 2f, y, i == 0 ? selectedPaint : textPaint);
			}
		}
	}
}
