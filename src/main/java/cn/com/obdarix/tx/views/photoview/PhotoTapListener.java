package cn.com.obdarix.tx.views.photoview;

/**
 * Told when a PhotoView is tapped once.
 */
public interface PhotoTapListener {
	void onPhotoTap();
}
