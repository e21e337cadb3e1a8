/*
 * Applies a finished thumbnail load to a grid cell of AlbumGridAdapter, but only when the
 * ImageView's tag still equals the path that was requested.
 */
package cn.com.obdarix.tx.activity.group;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.com.obdarix.tx.utils.image.utils.LoadCallback;

final class AdapterImageCallback implements LoadCallback {
    final AlbumGridAdapter owner;

    AdapterImageCallback(AlbumGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        // A null view or bitmap is only logged under the adapter's tag and nothing is drawn.
        if (imageView == null || bitmap == null) {
            Log.e(owner.tag, "callback, bitmapList null");
        } else {
            String _path = (String) params[0];
            // The path must come in as params[0]; a recycled cell retagged for another path
            // rejects the late bitmap, so it never shows the wrong image.
            if (_path == null || !_path.equals((String) imageView.getTag())) {
                Log.e(owner.tag, "callback, bitmapList not match");
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
