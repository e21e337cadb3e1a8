/*
 * Scan-completed callback for a media scanner connection; it holds a ShowBigImageTask reference
 * and ignores the scanned path and URI.
 */
package cn.com.obdarix.tx.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShowBigImageTask owner;

    MediaScanListener(ShowBigImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
