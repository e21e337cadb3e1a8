/*
 * Builds a horizontal bar holding one DrawView wired to the given ZoomController, and plays a 500
 * ms slide animation once when constructed. onTouchEvent returns false, so touches that reach the
 * bar itself are left unconsumed.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.utils.ZoomController;

// 控制栏
public final class ControlBar extends LinearLayout {
  public ControlBar(Context context, ZoomController target) {
    super(context);
    final float from = getWidth();
    // Both X values are 0, so the movement is only vertical: from the current width value back to
    // 0.
    Animation animation = new TranslateAnimation(0.0F, 0.0F, from,
        0.0F);
    animation.setDuration(500L);
    startAnimation(animation);
    setVisibility(View.VISIBLE);
    setOrientation(LinearLayout.HORIZONTAL);
    // 80 is Gravity.BOTTOM, so the child sits at the bottom edge.
    setGravity(80);
    DrawView drawView = new DrawView(context, target);
    addView(drawView);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent motionevent) {
    return false;
  }
}
