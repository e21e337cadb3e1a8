/*
 * Wraps a vertical LinearLayout in a ScrollView: a FrameLayout header (zoom view underneath,
 * header view on top) followed by the scroll content. The setters replace any view that was set
 * before. In onTouchEvent, a downward drag while scrolled to the top grows the header's layout
 * height. On release, springBack animates it back and then restores the height rule the header had
 * before the pull.
 */
package cn.com.obdarix.tx.views.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose content is a header (zoom view with the header view over it) followed by the
 * scroll content. Pulling down while at the top stretches the header, which springs back on
 * release.
 */
public class PullToZoomScrollViewEx extends ScrollView {
	private final LinearLayout rootContainer;
	private final FrameLayout headerContainer;
	private View zoomView;
	private View headerView;
	private View contentView;
	/**
	 * A negative value means no pull is in progress. The first MOVE at the top records the real
	 * start.
	 */
	private float startY = -1;
	private int startHeight;
	/**
	 * The header's layout-params height before the pull, which may be a rule such as WRAP_CONTENT
	 * rather than pixels. Restoring it lets the header size itself again after a pull.
	 */
	private int restingHeight;

	public PullToZoomScrollViewEx(Context context) {
		this(context, null);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		rootContainer = new LinearLayout(context);
		rootContainer.setOrientation(LinearLayout.VERTICAL);
		headerContainer = new FrameLayout(context);
		rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(rootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** The view that is stretched; it lies under the header view. */
	public void setZoomView(View view) {
		if (zoomView != null) {
			headerContainer.removeView(zoomView);
		}
		zoomView = view;
		// Inserted at index 0, so the zoom view is drawn under any header view already present.
		headerContainer.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setHeaderView(View view) {
		if (headerView != null) {
			headerContainer.removeView(headerView);
		}
		headerView = view;
		headerContainer.addView(view);
	}

	public void setScrollContentView(View view) {
		if (contentView != null) {
			rootContainer.removeView(contentView);
		}
		contentView = view;
		rootContainer.addView(view);
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
		headerContainer.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// A pull can only start or continue while the scroll view is at its very top.
			if (getScrollY() == 0) {
				if (startY < 0) {
					startY = event.getY();
					startHeight = headerContainer.getHeight();
					restingHeight = headerContainer.getLayoutParams().height;
				}
				float dy = event.getY() - startY;
				if (dy > 0) {
					// The header grows by half the finger travel, so a 100 px drag adds 50 px.
					// Returning true consumes the move, so the ScrollView does not also scroll.
					setHeaderHeight(startHeight + (int) (dy / 2));
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release only springs back if a pull baseline was recorded, and it clears the
			// baseline for the next gesture.
			if (startY >= 0) {
				startY = -1;
				springBack();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
	}

	private void springBack() {
		int current = headerContainer.getHeight();
		// If the header is not taller than at the start of the pull, there is nothing to animate,
		// so the original height rule is restored at once.
		if (current <= startHeight) {
			setHeaderHeight(restingHeight);
			return;
		}
		ValueAnimator animator = ValueAnimator.ofInt(current, startHeight);
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				// Once the animated value is back at the starting pixel height, the saved height
				// rule is put back instead of leaving a fixed pixel height.
				setHeaderHeight(value <= startHeight ? restingHeight : value);
			}
		});
		animator.start();
	}
}
