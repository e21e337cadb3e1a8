/*
 * EditText that draws only a grey bottom line. A touch-up landing on the right-hand compound
 * drawable calls the Refreshable set through setClearListener instead of the normal text handling.
 */
package cn.com.obdarix.tx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText{

	private Paint paint;
	private Refreshable clearListener;
	final int DRAWABLE_LEFT = 0;
	final int DRAWABLE_TOP = 1;
	final int DRAWABLE_RIGHT = 2;
	final int DRAWABLE_BOTTOM = 3;
	
	public MyEditText(Context context){
		super(context);
	}
	
	public MyEditText(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	public MyEditText(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
	}
	
	public final void setClearListener(Refreshable clear){
		clearListener = clear;
	}
	
	@Override
    public void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	// A new Paint is built on every draw.
    	paint = new Paint();
    	paint.setStyle(Paint.Style.STROKE);
    	paint.setColor(Color.parseColor("#b9b9b9"));
    	paint.setStrokeWidth(2);
    	int left = 0;
    	// Subtracting 1 keeps the line inside the view's bounds.
    	int right = getWidth() - 1;
    	int bottom = getHeight() - 1;
    	//绘制底线 只要下部的横线
    	canvas.drawLine(left, bottom, right, bottom, paint);
	}
	 
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event){
    	boolean consumed = false;
    	switch(event.getAction()){
    		case MotionEvent.ACTION_UP:
    			// 点击右侧图标时回调清除监听
    			if(clearListener != null){
    				// Index 2 of getCompoundDrawables is the right drawable, matching
    				// DRAWABLE_RIGHT.
    				final Drawable deleteIcon = this.getCompoundDrawables()[2];
    				// The hit area is the icon's width measured from the right edge. Example:
    				// width 600 and icon width 48 trigger for x >= 552.
    				if(deleteIcon != null && event.getX() >= (this.getWidth() - deleteIcon.getBounds().width())){
    					clearListener.refresh();
    					consumed = true;
    					// break skips super, so this tap is consumed without normal text handling;
    					// a miss falls through to default.
    					break;
    				}
    			}
    		default:
    			consumed = super.onTouchEvent(event);
    	}
    	return consumed;
    }
    
}
