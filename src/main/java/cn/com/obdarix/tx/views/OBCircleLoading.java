/*
 * Draws a white outlined ring centred in the view and a filled white wedge inside it. The wedge
 * starts at -90 degrees, the top, and spans sweepAngle degrees, which is 0 by default, so only the
 * ring shows until sweepAngle changes. All sizes are given in dp and converted with dpToPx.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OBCircleLoading extends View {
	private int height;
	private int width;
	private float startAngle = -90.0F;

	private float sweepAngle;

	public OBCircleLoading(Context context) {
		super(context);
	}

	public OBCircleLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OBCircleLoading(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Multiplies by display density; at 2.0, the 35 dp radius becomes 70 px and the 4 dp stroke 8
	 * px.
	 */
	private float dpToPx(float dp) {
		float scale = getContext().getResources().getDisplayMetrics().density;

		return dp * scale;
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.height = getHeight();
		this.width = getWidth();
		int strokeWidth = 4;

		int radius = 35;

		Paint circle = new Paint();
		circle.setColor(Color.WHITE);
		circle.setAntiAlias(true);
		circle.setStyle(Paint.Style.STROKE);
		circle.setStrokeWidth(dpToPx(strokeWidth));

		canvas.drawCircle(this.width / 2, this.height / 2, dpToPx(radius),
				circle);

		Paint arc = new Paint();
		arc.setColor(Color.WHITE);

		// The wedge's bounds form a square of side 2 × radius centred on the view; for a 200 px
		// wide view at density 2, left is (200 − 140) / 2 = 30 and right is 100 + 70 = 170.
		RectF r = new RectF((width - dpToPx(radius) * 2) / 2,
				(height - dpToPx(radius) * 2) / 2, width / 2 + dpToPx(radius),
				height / 2 + dpToPx(radius));

		// useCenter true joins the arc to the centre, and this Paint keeps its default fill style,
		// so the wedge is solid.
		canvas.drawArc(r, startAngle, sweepAngle, true, arc);
	}
}
