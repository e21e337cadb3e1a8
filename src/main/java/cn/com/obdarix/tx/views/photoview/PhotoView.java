/*
 * Zooms and pans an image inside an ImageView by combining two matrices: baseMatrix fits the
 * drawable into the padded view and is rebuilt whenever the drawable or the size changes, while
 * suppMatrix holds the user's zoom and pan. The gesture callbacks set up in the constructor only
 * change suppMatrix; applyMatrix then multiplies the two into drawMatrix and hands it to the view.
 * onTouchEvent feeds the pinch detector first and the tap and scroll detector only while no pinch
 * is running. Rebuilding the base also resets the zoom, so a new drawable or a resize starts again
 * at 1x.
 */
package cn.com.obdarix.tx.views.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view and lets the user zoom it (pinch, double tap between
 * 1x and 2x, 1x to 3x) and pan the zoomed image. A single tap goes to the PhotoTapListener, a long
 * press to the OnLongClickListener.
 */
public class PhotoView extends ImageView {
	private static final float MAX_SCALE = 3f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch array for getScale, reused so that reading the scale allocates nothing.
	 */
	private final float[] values = new float[9];
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private PhotoTapListener tapListener;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The matrix scale type makes the view draw with whatever is passed to setImageMatrix.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (tapListener != null) {
					tapListener.onPhotoTap();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Comparing with 1.01 rather than 1 tolerates float rounding. At 2.5x the factor
				// 1/2.5 brings zoomBy back to 1; at 1x the factor 2 gives 2x.
				zoomBy(getScale() > 1.01f ? 1f / getScale() : 2f, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (getScale() > 1.01f) {
					// Scroll distances are the old position minus the new one, so they are negated
					// to move the image with the finger; panning only happens while zoomed.
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				performLongClick();
			}
		});
	}

	public void setOnPhotoTapListener(PhotoTapListener listener) {
		tapListener = listener;
	}

	float getScale() {
		suppMatrix.getValues(values);
		// Only the x scale of the user's matrix is read; every zoom here scales both axes equally,
		// and 1 means the fitted size.
		return values[Matrix.MSCALE_X];
	}

	void zoomBy(float factor, float focusX, float focusY) {
		float scale = getScale();
		// The target is clamped to 1..3 and applied as a ratio to the current scale. At 2x a
		// factor of 2 gives target 3 and a post-scale of 1.5 about the focus point.
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		if (target <= 1f) {
			// Back at 1x the pan is dropped too, so the image returns to its fitted, centred
			// place.
			suppMatrix.reset();
		}
		applyMatrix();
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		// Concatenating after the base means the user's scale and pan act in view pixels, the
		// units of the gesture focus points and scroll distances.
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	/** Fits the image into the view, centred, and drops any zoom. */
	private void updateBaseMatrix() {
		if (suppMatrix == null) {
			// Called from ImageView's constructor, before the fields exist.
			return;
		}
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		baseMatrix.reset();
		suppMatrix.reset();
		if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			// Fit example: a 1000x500 area and a 2000x500 image give min(0.5, 1) = 0.5, so the
			// image is drawn 1000x250 and moved down by 125 to centre it.
			float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2,
					(height - drawable.getIntrinsicHeight() * scale) / 2);
		}
		applyMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBaseMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateBaseMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Returning true keeps the view receiving the rest of each gesture.
		return true;
	}
}
