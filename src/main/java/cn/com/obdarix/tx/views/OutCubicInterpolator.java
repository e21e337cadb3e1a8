/*
 * Cubic ease-out curve, (t-1)^3 + 1: 0 gives 0, 0.5 gives 0.875 and 1 gives 1.
 */
package cn.com.obdarix.tx.views;

import android.view.animation.Interpolator;

final class OutCubicInterpolator implements Interpolator {
  OutCubicInterpolator(OutlineContainer outlineContainer) {
  }

  @Override
  public final float getInterpolation(float t) {
    t -= 1.0f;
    return t * t * t + 1.0f;
  }
}
