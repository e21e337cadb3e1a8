/*
 * Passes every vertical scroll change of a ScrollView to a single optional listener, reusing the
 * OnIndexSelectedListener interface for it.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its new scroll Y to an OnIndexSelectedListener on every scroll.
 */
public class MyScrollView extends ScrollView {
	private OnIndexSelectedListener scrollListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnIndexSelectedListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// The value passed is the new scroll offset in pixels, not an item index. It is sent
			// on every change, so the listener should be cheap.
			scrollListener.onIndexSelected(t);
		}
	}
}
