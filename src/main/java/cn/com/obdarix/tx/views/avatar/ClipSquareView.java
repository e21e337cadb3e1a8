/*
 * Draws the dimmed mask and white outline of the crop window. It places the square by the same
 * rule as ClipSquareImageView: shorter side minus 100, a 50 px margin on that side, centered on
 * the other.
 */
package cn.com.obdarix.tx.views.avatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipSquareView extends View {
	private final float strokeWidth = 2; 
	private final int strokeColor = 0xFFFFFFFF;
	private final Paint paint = new Paint();
	public ClipSquareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int vWidth = getWidth();
		int vHeight= getHeight();
		
		// Set on every draw because the outline step below leaves the shared paint white.
		paint.setColor(Color.parseColor("#76000000"));

		// square crop area with a 50px margin on its shorter side
		boolean isLandscape = vWidth > vHeight;
		int cropSize = isLandscape ? vHeight - 100:vWidth - 100;
		int sLeft    = isLandscape ? (vWidth -cropSize) / 2:50;
		int sTop     = isLandscape ? 50:(vHeight - cropSize) / 2;
		int sRight   = isLandscape ? sLeft + cropSize:cropSize + 50;
		int sBottom  = isLandscape ? cropSize + 50:sTop + cropSize;
		// Four bands cover everything outside the square; for example, 1080x1920 gives a square
		// from 50,470 to 1030,1450.
		canvas.drawRect(0, 0, vWidth, sTop, paint);
		canvas.drawRect(0, sBottom, vWidth, vHeight, paint);
		canvas.drawRect(0, sTop, sLeft, sBottom, paint);
		canvas.drawRect(sRight, sTop, vWidth, sBottom, paint);
		
		
		paint.setColor(strokeColor);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(sLeft, sTop, sLeft, sBottom, paint);
		canvas.drawLine(sRight, sTop, sRight, sBottom, paint);
		canvas.drawLine(sLeft, sTop, sRight,sTop, paint);
		canvas.drawLine(sLeft, sBottom, sRight, sBottom, paint);
	}
	
}
