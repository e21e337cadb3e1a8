/*
 * Lays out a header loading row, the subclass's refreshable view and a footer loading row in a
 * column, with both rows starting at zero height. onInterceptTouchEvent decides from the drag
 * direction, the PullMode and the subclass's isReady checks whether to take over a gesture.
 * onTouchEvent then sizes the matching row to the finger travel. A release at or beyond
 * triggerDistance enters the refreshing state and calls both listeners; touches are ignored until
 * onRefreshComplete() closes the rows.
 */
package cn.com.obdarix.tx.views.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout holding a loading row, the refreshable view and a second loading row.
 * Dragging past the start (or end) of the refreshable view opens the matching row; releasing it
 * past the trigger distance starts a refresh, which lasts until onRefreshComplete(). Children
 * given in XML go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/**
	 * The finger travel is divided by this, so a 120 px drag opens a row by 60 px.
	 */
	private static final float FRICTION = 2.0f;

	T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final LoadingLayoutProxy proxy = new LoadingLayoutProxy();
	private final int touchSlop;
	private final int triggerDistance;
	private PullMode mode = PullMode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private RefreshListener<T> refreshListener;
	private boolean refreshing;
	private boolean beingDragged;
	private boolean pullingFromStart;
	private float initialY;
	private int pullDistance;
	private CharSequence refreshingLabel = "正在刷新...";

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60dp in pixels, so on a density of 3.0 a row must be pulled to 180 px to trigger. It is
		// also the row's height while refreshing.
		triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context);
		footerLayout = new LoadingLayout(context);
		// Called from this constructor, before the subclass's own field initialisers have run, so
		// an implementation must not depend on its own fields.
		refreshableView = createRefreshableView(context, attrs);
		// super.addView bypasses the override below so the three parts stay direct children. The
		// rows start at zero height, and the weight of 1 lets the refreshable view fill the rest.
		super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// XML children belong to the refreshable view, as in the original library.
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			// Reached when the refreshable view is not a ViewGroup, or has not been created yet,
			// so the child goes into this layout itself.
			super.addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** Obfuscated name of getRefreshableView(). */
	public final T j() {
		return refreshableView;
	}

	public final void setMode(PullMode mode) {
		this.mode = mode;
	}

	/** Obfuscated name of setMode(PullMode). */
	public final void a(PullMode mode) {
		setMode(mode);
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/** Obfuscated name of setOnRefreshListener(OnRefreshListener). */
	public final void a(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void setOnRefreshListener(RefreshListener<T> listener) {
		refreshListener = listener;
	}

	public final LoadingLayoutProxy getLoadingLayoutProxy() {
		return proxy;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Closes the loading rows and accepts pulls again. */
	public final void onRefreshComplete() {
		// Clears both flags and collapses both rows, so a pull at either end can start again.
		refreshing = false;
		beingDragged = false;
		headerLayout.setHeight(0);
		footerLayout.setHeight(0);
	}

	/** Obfuscated name of onRefreshComplete(). */
	public final void p() {
		onRefreshComplete();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While disabled or refreshing, gestures are never taken from the child.
		if (mode == PullMode.DISABLED || refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts undecided, measured from where the finger went down.
			initialY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - initialY;
			// A drag counts only after it exceeds the touch slop in a direction the mode allows,
			// and only while the child reports that it is at that end.
			if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
				beingDragged = true;
				pullingFromStart = true;
			} else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
				beingDragged = true;
				pullingFromStart = false;
			}
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture away from the refreshable view and sends it
		// to onTouchEvent.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!beingDragged || refreshing) {
			return false;
		}
		LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - initialY;
			// Moving the finger back past the start clamps the distance at 0, not a negative
			// height.
			pullDistance = (int) (Math.max(0, pullingFromStart ? dy : -dy) / FRICTION);
			layout.setHeight(pullDistance);
			// The label switches to the release prompt as soon as the pull reaches the trigger
			// distance.
			layout.label.setText(pullDistance >= triggerDistance ? "松开刷新" : (pullingFromStart ? "下拉刷新" : "上拉加载"));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			// Only a release at or beyond the trigger starts a refresh. A shorter one just closes
			// the row.
			if (pullDistance >= triggerDistance) {
				setRefreshing(layout);
			} else {
				layout.setHeight(0);
			}
			// Reset so the next gesture does not start from this pull's distance.
			pullDistance = 0;
			return true;
		default:
			return true;
		}
	}

	private void setRefreshing(LoadingLayout layout) {
		refreshing = true;
		// The row stays open at exactly the trigger height until onRefreshComplete() collapses it.
		layout.setHeight(triggerDistance);
		layout.label.setText(refreshingLabel);
		// Both listener kinds are called if set, the one taking the view first.
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Sets the text shown under both loading rows. */
	public final class LoadingLayoutProxy {
		public void setLastUpdatedLabel(CharSequence label) {
			headerLayout.lastUpdated.setText(label);
			footerLayout.lastUpdated.setText(label);
		}

		public void setRefreshingLabel(CharSequence label) {
			// Stored as well as shown, so later refreshes use this text.
			refreshingLabel = label;
			headerLayout.label.setText(label);
			footerLayout.label.setText(label);
		}
	}

	static final class LoadingLayout extends LinearLayout {
		final TextView label;
		final TextView lastUpdated;

		LoadingLayout(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setGravity(Gravity.CENTER);
			label = new TextView(context);
			lastUpdated = new TextView(context);
			lastUpdated.setTextSize(12);
			addView(label);
			addView(lastUpdated);
		}

		/**
		 * Assumes the row already has layout params, which the constructor guarantees by adding it
		 * to this layout.
		 */
		void setHeight(int height) {
			ViewGroup.LayoutParams lp = getLayoutParams();
			lp.height = height;
			setLayoutParams(lp);
		}
	}
}
