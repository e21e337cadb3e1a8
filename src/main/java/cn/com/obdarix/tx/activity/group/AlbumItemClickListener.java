/*
 * Opens the album detail screen for a tapped album, passing on the host screen's image limit and
 * that album's image list. It also starts a media scan of external storage, and it starts the
 * detail screen for a result under request code 617 or 1.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.utils.image.utils.AlbumInfo;

import java.io.Serializable;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AlbumDetailActivity.class);
        // The extra is read as "imagecount" (default 6) but forwarded as "ImageCount", so the
        // receiver must use the capitalised key.
        int maxCount = activity.getIntent().getIntExtra("imagecount", 6);
        intent.putExtra("ImageCount", maxCount);
        MediaScannerConnection.scanFile(activity,
                new String[]{Environment.getExternalStorageDirectory()
                        .toString()}, null, new MediaScanListener(this));
        // position indexes activity.images directly, so the adapter rows must line up with that
        // list.
        intent.putExtra("imageList",
                (Serializable) ((AlbumInfo) activity.images
                        .get(position)).images);
        // A caller that was started with params1 617 passes that marker on and gets its result
        // under request code 617; every other caller uses 1.
        if (activity.getIntent().getIntExtra("params1", 0) == 617) {
            intent.putExtra("params1", 617);
            activity.startActivityForResult(intent, 617);
        } else
            activity.startActivityForResult(intent, 1);

    }
}
