/*
 * Carries share text and a share type to the image loader. Once the share image has loaded,
 * WXEntryActivity.sendWebpageToWeChat receives them together with the bitmap. Only
 * onLoadingComplete acts; start, failure and cancellation defer to the base listener, so a failed
 * or cancelled load sends nothing.
 */
package cn.com.obdarix.tx.wxapi;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.nostra13.universalimageloader.core.assist.FailReason;

final class ShareImageLoadListener extends SimpleImageLoadingListener {
    String content;
    String link;
    /**
     * Forwarded unchanged: WxShareClickListener passes 2 and WxTimelineShareClickListener passes
     * 1.
     */
    int shareType;
    String title;
    final WXEntryActivity activity;

    /**
     * Arguments are passed to sendWebpageToWeChat in the same order: title, content, then link.
     */
    public ShareImageLoadListener(WXEntryActivity wXEntryActivity, int shareType, String title, String content, String link) {
        this.activity = wXEntryActivity;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        WXEntryActivity.sendWebpageToWeChat(this.activity, this.shareType, this.title, this.content, this.link, loadedImage);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }
}
