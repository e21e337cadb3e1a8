package cn.com.obdarix.tx.activity.group;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.com.obdarix.tx.utils.image.utils.LoadCallback;

/**
 * Applies a finished thumbnail load to a row of AlbumBucketAdapter, but only when the ImageView's
 * tag still equals the requested path.
 */
final class GroupImageCallback implements LoadCallback {
    final AlbumBucketAdapter owner;

    GroupImageCallback(AlbumBucketAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        // A null view or bitmap is only logged under the adapter's className and nothing is drawn.
        if (imageView == null || bitmap == null) {
            Log.e(owner.className, "callback, bitmapList null");
        } else {
            String _path = (String) params[0];
            // The path must come in as params[0]; if a reused row was retagged for another path,
            // the late bitmap is dropped instead of shown.
            if (_path == null || !_path.equals((String) imageView.getTag())) {
                Log.e(owner.className, "callback, bitmapList not match");
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
