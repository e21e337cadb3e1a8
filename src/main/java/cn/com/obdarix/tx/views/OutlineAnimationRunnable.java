/*
 * Runs a 500 ms fade on the OutlineContainer by reposting itself every 16 ms. Each step sets the
 * container's alpha from its interpolator and invalidates it. Once the time is up, it sets alpha
 * to 0 and calls stop().
 */
package cn.com.obdarix.tx.views;

import android.view.animation.AnimationUtils;

final class OutlineAnimationRunnable implements Runnable {
  final OutlineContainer container;

  OutlineAnimationRunnable(OutlineContainer outlineContainer) {
    this.container = outlineContainer;
  }

  @Override
  public final void run() {
    long currentTime = AnimationUtils.currentAnimationTimeMillis();
    long timeDelta = currentTime - container.startTime;
    if (timeDelta >= 500L) {
      container.alpha = 0.0F;
      container.invalidate();
      container.stop();
    } else {
      // The input runs from 1 down to 0 as time passes; 250 ms in gives 1 - 0.5 = 0.5.
      container.alpha = container.interpolator.getInterpolation(1.0F - (float) timeDelta
          / 500F);
      container.invalidate();
      container.postDelayed(this, 16);
    }
  }
}
