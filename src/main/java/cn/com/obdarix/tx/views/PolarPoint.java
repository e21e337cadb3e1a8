/*
 * Holds a segment as a start point plus either an end point or a radius and angle, and converts
 * between the two forms. computeRadius and computeAngle derive the polar values from start and end
 * and store them; updateEnd rebuilds end from start, radius and angle.
 */
package cn.com.obdarix.tx.views;

import android.graphics.PointF;
import android.util.FloatMath;

public final class PolarPoint {

  public final PointF start;
  public final PointF end;
  public float radius;
  public float angle;

  public PolarPoint() {
    start = new PointF();
    end = new PointF();
    radius = 0.0F;
    angle = 0.0F;
  }

  /**
   * Set start, radius and angle first; end is overwritten.
   */
  public final void updateEnd() {
    end.x = radius * FloatMath.cos(angle) + start.x;
    end.y = radius * FloatMath.sin(angle) + start.y;
  }

  public final void setStart(PointF newStart) {
    start.x = newStart.x;
    start.y = newStart.y;
  }

  public final float computeRadius() {
    float dx = start.x - end.x;
    float dy = start.y - end.y;
    radius = FloatMath.sqrt(dx * dx + dy * dy);
    return radius;
  }

  public final void setEnd(PointF newEnd) {
    end.x = newEnd.x;
    end.y = newEnd.y;
  }

  public final float computeAngle() {
    // Angle in radians between -π and π, measured from start to end: start (0,0) and end (0,1)
    // give π/2.
    angle = (float) Math.atan2(end.y - start.y, end.x - start.x);
    return angle;
  }
}
