/*
 * Scan-completion callback for MediaScannerConnection that holds the AlbumItemClickListener passed
 * in; onScanCompleted takes no action on the returned path and Uri.
 */
package cn.com.obdarix.tx.activity.group;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final AlbumItemClickListener activity;
    MediaScanListener(AlbumItemClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
