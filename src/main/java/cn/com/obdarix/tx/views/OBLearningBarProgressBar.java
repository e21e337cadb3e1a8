/*
 * ImageView that draws a half-transparent filled pie wedge over its image. The wedge starts at
 * twelve o'clock (-90 degrees) and sweeps clockwise by sweepAngle.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("ResourceAsColor")
public class OBLearningBarProgressBar extends ImageView{
	
	private float startAngle;//起始角度
	private float sweepAngle;//扇形所划过的角度
	private int measuredWidth;
	private int measuredHeight;
	private int strokeWidth=12;

	public OBLearningBarProgressBar(Context context, AttributeSet attrs) {		
		super(context, attrs);
		startAngle=-90;
	}

	public OBLearningBarProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		startAngle=-90;
	}
	
	@Override
    protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Only the width is used, so the wedge's bounds are square. A width of 200 gives center
        // 100, lineWidth 88 and a rect from 12 to 188, inset by strokeWidth on each side.
        int center=measuredWidth/2;
        int lineWidth=center-strokeWidth;
        Paint painter = new Paint();  
        painter.setAntiAlias(true);  
        painter.setStyle(Paint.Style.FILL);  
        // The alpha byte 0x88 makes the fill about half transparent.
        painter.setColor(0x882F90BA);
        canvas.drawArc(new RectF(strokeWidth, strokeWidth, lineWidth * 2 + strokeWidth,
        		lineWidth * 2 + strokeWidth), startAngle, sweepAngle, true, painter);
    }
}
