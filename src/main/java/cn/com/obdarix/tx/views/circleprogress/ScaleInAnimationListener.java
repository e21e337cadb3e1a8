package cn.com.obdarix.tx.views.circleprogress;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the ring has grown in, the progress arc is shown over it.
 */
final class ScaleInAnimationListener implements Animation.AnimationListener {
	final MasterLayout layout;

	ScaleInAnimationListener(MasterLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
