/*
 * ViewPager for nesting inside another scrolling parent. With more than one child it asks the
 * parent not to intercept touches, and it swallows a lift that moved less than 5 px from the down
 * point.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TxInsideViewPager extends ViewPager{
	// 记录按下时的坐标
	PointF touchDownPoint = new PointF();

	public TxInsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TxInsideViewPager(Context context) {
		super(context);
	}


	/**
	 * 移动距离很小的抬起视为单击，不交给ViewPager处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownPoint.x = event.getX();
			touchDownPoint.y = event.getY();
			// 只在有多于一个子View时阻止父View拦截触摸事件
			if (this.getChildCount() > 1) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.getChildCount() > 1) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
			
		case MotionEvent.ACTION_UP:
			float length = PointF.length(event.getX() - touchDownPoint.x, event.getY() - touchDownPoint.y);
			// Distance is measured from the ACTION_DOWN point: a lift 2 px right and 2 px down
			// gives about 2.8 and is consumed, while 3 right and 4 down gives 5 and reaches super.
			if(length < 5){
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
