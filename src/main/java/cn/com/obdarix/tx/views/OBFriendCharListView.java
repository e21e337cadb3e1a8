/*
 * A vertical index strip that draws each entry of CityCodes.letterCodes in an equal-height cell
 * and tracks which cell a finger is over. onDraw both paints the letters and rebuilds cellRects,
 * so touch handling needs at least one draw to have run first. onTouchEvent maps the touch point
 * to a cell index and keeps it in selectedIndex.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.obdarix.tx.utils.CityCodes;

public class OBFriendCharListView extends View {
	public int measuredHeight;
	public int measuredWidth;
	public Rect[] cellRects;
	public int topOffset = 20;
	private int touchY = 0;
	private int touchX = 0;
	private int selectedIndex = -1;
	public Context context;

	public OBFriendCharListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public OBFriendCharListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();
		Paint textPain = new Paint();
		textPain.setColor(Color.BLACK);
		textPain.setTextAlign(Align.CENTER);
		textPain.setAntiAlias(true);
		textPain.setTypeface(Typeface.DEFAULT_BOLD);
		textPain.setTextSize(24);
		// Integer division shares the height below topOffset evenly, and any remainder is left
		// blank at the bottom; for example, a 540 px view with 26 codes gets (540 − 20) / 26 = 20
		// px per cell.
		int cellHeight = (measuredHeight - topOffset)
				/ CityCodes.letterCodes.length;
		this.cellRects = new Rect[CityCodes.letterCodes.length];
		for (int i = 0; i < CityCodes.letterCodes.length; i++) {
			canvas.drawText(CityCodes.letterCodes[i], measuredWidth / 2,
					topOffset + cellHeight * i + cellHeight / 2, textPain);
			// Cell i starts at topOffset + cellHeight × i; with 20 px cells, cell 1 spans 40 to
			// 59.
			Rect rect = new Rect(0, topOffset + cellHeight * i, measuredWidth,
					topOffset + cellHeight * i + cellHeight - 1);
			this.cellRects[i] = rect;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		int touchAction = event.getAction();
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		switch (touchAction) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			selectedIndex = -1;
			break;
		}
		int touchIndex = -1;
		// The first cell that contains the point wins; a point outside every cell, such as one
		// above topOffset, leaves touchIndex at -1.
		if (this.cellRects.length != 0) {
			for (int i = 0; i <= this.cellRects.length - 1; i++) {
				Rect rect = this.cellRects[i];
				if (rect.contains(touchX, touchY)) {
					touchIndex = i;
					break;
				}

			}
		}
		if ((touchIndex != -1) && (touchIndex != selectedIndex)) {
			String[] letters = CityCodes.letterCodes;
		}
		selectedIndex = touchIndex;
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}
}
