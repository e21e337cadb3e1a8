/*
 * Clips the ImageView's drawing to its own bounds with rounded corners, rebuilding the path on
 * each draw so that size changes are picked up.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (6dp), for contact photos.
 */
public class RoundImageView extends ImageView {
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is 6dp converted to pixels, so on a density of 2.0 the corners are 12 px.
		float radius = 6 * getResources().getDisplayMetrics().density;
		bounds.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		// save/restore keeps the rounded clip from affecting anything drawn after the image.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
