/*
 * Frame layout that pads its children by 10 dp and draws a 2 dp stroked rectangle 5 dp inside its
 * edges, with an outline that can fade out. start records the start time and posts fadeRunnable,
 * which on each animation frame recomputes alpha from elapsed time and invalidates until one
 * second has passed. dispatchDraw draws the children, then the outline at the current alpha.
 * resetAlpha restores full opacity for the next draw.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import cn.com.obdarix.tx.R;

/**
 * 卡片外层带渐隐效果的描边框
 *
 */
public class OutlineContainer extends FrameLayout implements Animatable {

    private Paint outlinePaint;
    private boolean running = false;
    long startTime;
    float alpha = 1;
    final Interpolator interpolator = new OutCubicInterpolator(this);

    public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
    	
        super(context, attrs, defStyle);
        initPaint();
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
    	
        super(context, attrs);
        initPaint();
    }

    public OutlineContainer(Context context) {
    	
        super(context);
        initPaint();
    }
    
    private static int dpToPx(Resources resources, int dp) {
    	
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics()));
    }

    private void initPaint() {
    	
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(dpToPx(getResources(), 2));
        outlinePaint.setColor(getResources().getColor(R.color.red_700));
        outlinePaint.setStyle(Paint.Style.STROKE);
        int padding = dpToPx(getResources(), 10);
        setPadding(padding, padding, padding, padding);
    }

	final Runnable fadeRunnable = new Runnable() {
    	
        @Override
        public void run() {
        	
            // After stop() the next scheduled run does nothing and stops re-posting, leaving alpha
            // wherever it was.
            if (running) {
                long now = AnimationUtils.currentAnimationTimeMillis();
                // Elapsed time is capped at 1000 ms, so 250 ms gives 0.25 and 1500 ms gives 1.0;
                // alpha is one minus the interpolated value.
                long adjustedTime = now - startTime;
                // Animation Duration is 1000ms
                float normalizedTime = Math.min(
                        adjustedTime / 1000.0f, 1.0f);
                float time = interpolator
                        .getInterpolation(normalizedTime);
                alpha = 1 - time;
                if (normalizedTime < 1.0f) {
               	 // Call next drawing pass...  
                   invalidate();  
                    ViewCompat.postOnAnimation(OutlineContainer.this, fadeRunnable);
                } else {
					stop();
				}
            }
        }
    };
    
    /**
     * 重置描边透明度
     */
    public final void resetAlpha() {
    	// Does not invalidate, so the new opacity appears at the next draw.
    	alpha = 1;
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int x = dpToPx(getResources(), 5);
        // The colour set in initPaint is replaced by JazzyViewPager.a on any draw where the two
        // differ.
        if (outlinePaint.getColor() != JazzyViewPager.a) {
        	// 动态刷新画笔颜色
			outlinePaint.setColor(JazzyViewPager.a);
		}
        // alpha from 0 to 1 becomes 0 to 255; 0.5 gives 127.
        outlinePaint.setAlpha((int) (alpha * 255));
        canvas.drawRect(new Rect(x, x, getMeasuredWidth() - x,
                getMeasuredHeight() - x), outlinePaint);
    }

    @Override
    public boolean isRunning() {
    	
        return running;
    }

    @Override
    public void start() {
    	
        // A start while already running is ignored, so the start time is not reset mid-fade.
        if (!running) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            post(fadeRunnable);
        }
    }

    @Override
    public void stop() {
    	
        if (running) {
            running = false;
        }
    }
}
