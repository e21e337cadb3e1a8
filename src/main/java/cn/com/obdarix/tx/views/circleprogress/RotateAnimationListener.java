/*
 * Listens to the progress arc's rotation and, once it ends, swaps the arc for the full ring on the
 * MasterLayout it was built with. The start and repeat callbacks do nothing.
 */
package cn.com.obdarix.tx.views.circleprogress;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the arc has turned once, the full ring replaces it.
 */
final class RotateAnimationListener implements Animation.AnimationListener {
	final MasterLayout layout;

	RotateAnimationListener(MasterLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the arc also stops taking part in layout.
		layout.arcIcon.setVisibility(View.GONE);
		layout.ringIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
