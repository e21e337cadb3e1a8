package cn.com.obdarix.tx.views.adapter_tx;

import android.widget.ImageView;

/*
 * View holder that avoids repeated findViewById lookups.
 */
public final class PicHolder {
    public ImageView imageView;
    ImageView overlayView;

    /**
     * Set once at construction. This ties the holder to one ImageGridAdapter.
     */
    final ImageGridAdapter owner;

    public PicHolder(ImageGridAdapter owner) {
        this.owner = owner;
    }
}
