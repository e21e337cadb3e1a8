/*
 * Draws a green arc from the top, sweeping clockwise, and redraws itself every frame while the arc
 * is short of a full circle. setProgress only stores the angle and reset only sets phase 1; onDraw
 * picks both up on the next frame. A reset clears the arc, and the redraw loop stops once a full
 * circle has been drawn.
 */
package cn.com.obdarix.tx.views.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.obdarix.tx.utils.FileUtils;

public final class CircleProgressView extends View {

	private MasterLayout parent;
	private int phase = 0; // 0 = running, 1 = reset requested
	float sweepAngle;
	private float startAngle;
	private Paint arcPaint;
	private Paint bgPaint;
	int size = 0;
	RectF arcRect;

	public CircleProgressView(Context context, MasterLayout layout) {
		super(context);
		this.parent = layout;
		arcPaint = new Paint();

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// Desired square side in pixels, used by onMeasure and for the arc box.
		size = FileUtils.dip2px(getContext(), 40f) - 20;
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(Color.rgb(70, 203, 114));
		arcPaint.setStrokeWidth(6);
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(0x0);

		float start = (float) (size * 0.05);
		float end = (float) (size * 0.95);
		float hor = (float) (size * 0.05);
		float ver = (float) (size * 0.95);

		// The arc box is inset 5% of size on every side and fixed here, so the arc keeps this size
		// whatever onMeasure returns.
		arcRect = new RectF(start, hor, end, ver);
	}

	public final void reset() {
		sweepAngle = 0;
		startAngle = -90;
		phase = 1;
	}

	public final void setProgress(int progress) {
		// Progress is a percentage: 25 gives 90 degrees and 100 gives a full circle.
		sweepAngle = (float) (3.6 * progress);
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
		startAngle = -90f;

		// In phase 0 a full circle is drawn once, then the sweep is zeroed without invalidating,
		// so the loop stops until something else triggers a redraw.
		if (sweepAngle < 360f && phase == 0) {
			invalidate();
		} else if (phase == 1) {
			sweepAngle = 0;
			startAngle = -90;
			phase = 0;
			invalidate();
		} else {
			sweepAngle = 0;
			startAngle = -90;
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Try for a width based on our minimum
		int minw = size;
		int minh = size;
		int w;
		int h;

		// Measure Width
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			// Must be this size
			w = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			w = Math.min(minw, widthSize);
		} else {
			// Be whatever you want
			w = minw;
		}

		// Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			// Must be this size
			h = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			h = Math.min(minh, heightSize);
		} else {
			// Be whatever you want
			h = minh;
		}

		// MUST CALL THIS
		setMeasuredDimension(w, h);
	}
}
