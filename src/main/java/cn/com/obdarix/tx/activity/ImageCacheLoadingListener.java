/*
 * Stores each bitmap the image loader finishes into the big-image pager's bitmapCache, keyed by
 * the text of the target view's tag; the cancel, fail and start callbacks do nothing.
 */
package cn.com.obdarix.tx.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageCacheLoadingListener implements ImageLoadingListener {
    final ShowBigImageViewPager pager;
    
    ImageCacheLoadingListener(ShowBigImageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onLoadingCancelled(String imageUri,
            View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri,
            View view, Bitmap bitmap) {
        // ImagePagerAdapter tags each view with its page position, so page 3 is stored under "3",
        // the same key ImageLongClickListener looks up.
        String key = view.getTag().toString();
        this.pager.bitmapCache.put(key,
                bitmap);
    }

    @Override
    public final void onLoadingFailed(String imageUri,
            View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
