package cn.com.obdarix.tx.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Only completed loads reach the cache; failed or cancelled pages stay absent.
 */
final class ImageCacheLoadingListener implements ImageLoadingListener {
    final ShowBigImageViewPager pager;
    
    ImageCacheLoadingListener(ShowBigImageViewPager paramShowBigImageViewPager) {
        this.pager = paramShowBigImageViewPager;
    }

    @Override
    public final void onLoadingCancelled(String paramString,
            View paramView) {
    }

    @Override
    public final void onLoadingComplete(String paramString,
            View paramView, Bitmap paramBitmap) {
        // Page views are tagged with their index, so page 2's bitmap is cached under "2", the key
        // the long-press check reads.
        String key = paramView.getTag().toString();
        this.pager.bitmapCache.put(key,
                paramBitmap);
    }

    @Override
    public final void onLoadingFailed(String paramString,
            View paramView, FailReason paramFailReason) {
    }

    @Override
    public final void onLoadingStarted(String paramString, View paramView) {
    }
}
