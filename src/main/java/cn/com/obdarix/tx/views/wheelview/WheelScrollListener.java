package cn.com.obdarix.tx.views.wheelview;

/**
 * Told the position of the image carousel page that became current.
 */
public interface WheelScrollListener {
	void onWheelChanged(int position);
}
