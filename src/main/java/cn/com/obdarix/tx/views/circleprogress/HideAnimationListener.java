package cn.com.obdarix.tx.views.circleprogress;

import android.view.animation.Animation;

/**
 * When the icon has faded out, it comes back with the show animation.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	final MasterLayout layout;

	HideAnimationListener(MasterLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.playIcon.startAnimation(layout.showSet);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
