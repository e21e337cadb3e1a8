/*
 * Moves suppMatrix toward a target zoom in 7% steps, one per frame, then lands exactly with a
 * final correction.
 */
package cn.com.obdarix.tx.views.avatar;

final class ZoomAnimator implements Runnable {
	
	final ClipSquareImageView view;
	private final float targetScale;
	private final float focalX, focalY;
	private final float scaleStep;

	public ZoomAnimator(ClipSquareImageView v, float currentScale, float targetScale,
			float focalX, float focalY) {
		this.view = v;
		this.targetScale = targetScale;
		this.focalX = focalX;
		this.focalY = focalY;
		if (currentScale < targetScale) {
			scaleStep = 1.07f;
		} else {
			scaleStep = 0.93f;
		}
	}

	@Override
    public final void run() {
    	view.suppMatrix.postScale(scaleStep, scaleStep, focalX, focalY);
    	ClipSquareImageView.checkAndDisplayMatrix(view);
        float currentScale = view.getScale();
        if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
        	ClipSquareImageView.postOnAnimationCompat(view, this);
        } else {
            // Undoes the overshoot: zooming from 1 to 2 takes 11 steps to 1.07^11 ≈ 2.105, and 2 /
            // 2.105 ≈ 0.95 lands on 2.
            final float deltaScale = targetScale / currentScale;
            view.suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            ClipSquareImageView.checkAndDisplayMatrix(view);
        }
    }
}
