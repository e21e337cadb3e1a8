/*
 * Turns the image view's touches into pan, pinch zoom and double-tap zoom. It changes the view's
 * suppMatrix, then calls checkAndDisplayMatrix to keep the square covered. Each event goes to the
 * GestureDetector first, and only events it does not consume reach the ScaleGestureDetector and
 * the drag tracking. A double tap posts a ZoomAnimator on the view.
 */
package cn.com.obdarix.tx.views.avatar;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements
		ScaleGestureDetector.OnScaleGestureListener {

	private final float touchSlop;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	private VelocityTracker velocityTracker;
	private boolean isDragging;

	private float lastX;
	private float lastY;

	private float lastPointerCount;

	final ClipSquareImageView imageView;

	public GestureHandler(ClipSquareImageView imageView, Context context) {
		this.imageView = imageView;
		scaleDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setOnDoubleTapListener(this);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	public boolean handleTouch(MotionEvent event) {
		if (!gestureDetector.onTouchEvent(event)) {
			scaleDetector.onTouchEvent(event);
			int touchCount = event.getPointerCount();
			float sumX = 0, sumY = 0;

			for (int i = 0; i < touchCount; i++) {
				sumX += event.getX(i);
				sumY += event.getY(i);
			}

			float focusX = sumX / touchCount;
			float focusY = sumY / touchCount;
			// Adding or lifting a finger moves the averaged focus, so the anchor is reset. For
			// example, fingers at x 100 and 300 move the focus to 200, which would otherwise read
			// as a 100 px drag.
			if (touchCount != lastPointerCount) {
				isDragging = false;
				if (velocityTracker != null) {
					velocityTracker.clear();
				}
				lastX = focusX;
				lastY = focusY;
				lastPointerCount = touchCount;
			}

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				} else {
					velocityTracker.clear();
				}
				velocityTracker.addMovement(event);
				lastX = focusX;
				lastY = focusY;
				isDragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				float dx = focusX - lastX, dy = focusY - lastY;
				if (!isDragging) {
					// Until the distance from the anchor reaches the slop, the anchor stays put.
					// With a slop of 8, three moves of 3 px start the drag, and the first
					// translation is the full 9 px.
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (isDragging) {

					if (imageView.getDrawable() != null) {

						imageView.suppMatrix.postTranslate(dx, dy);
						ClipSquareImageView.checkAndDisplayMatrix(imageView);
					}

					lastX = focusX;
					lastY = focusY;

					if (velocityTracker != null) {
						velocityTracker.addMovement(event);
					}
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Zero forces a re-anchor on the next gesture's first event.
				lastPointerCount = 0;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		try {
			float scale = imageView.getScale();
			float x = imageView.getWidth() / 2;
			float y = imageView.getHeight() / 2;

			// Below mid goes to mid, from mid up to max goes to max, and at max goes back to min,
			// always around the view center.
			if (scale < imageView.midScale) {
				imageView.post(new ZoomAnimator(imageView, scale, imageView.midScale, x, y));
			} else if (scale >= imageView.midScale && scale < imageView.maxScale) {
				imageView.post(new ZoomAnimator(imageView, scale, imageView.maxScale, x, y));
			} else {
				imageView.post(new ZoomAnimator(imageView, scale, imageView.minScale, x, y));
			}
		} catch (Exception e2) {
		}

		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = imageView.getScale();
		float scaleFactor = detector.getScaleFactor();

		// Acts only when the pinch moves inward from a bound, then clamps the factor. For example,
		// scale 3.8 with factor 1.1 becomes 4 / 3.8 ≈ 1.053.
		if (imageView.getDrawable() != null
				&& ((scale < imageView.maxScale && scaleFactor > 1f) || (scale > imageView.minScale && scaleFactor < 1f))) {
			if (scaleFactor * scale < imageView.minScale) {
				scaleFactor = imageView.minScale / scale;
			}

			if (scaleFactor * scale > imageView.maxScale) {
				scaleFactor = imageView.maxScale / scale;
			}

			// Scales about the view center, where the square sits, not about the fingers.
			imageView.suppMatrix.postScale(scaleFactor, scaleFactor,
					imageView.getWidth() / 2, imageView.getHeight() / 2);

			ClipSquareImageView.checkAndDisplayMatrix(imageView);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector keep sending onScale for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}
}
