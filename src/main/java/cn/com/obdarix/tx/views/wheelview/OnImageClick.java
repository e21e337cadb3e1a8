package cn.com.obdarix.tx.views.wheelview;

/**
 * Told the position of the carousel image that was tapped.
 */
public interface OnImageClick {
	void onImageClick(int position);
}
