/*
 * Keeps the thumbnail, check-mark and title views of one album grid row so that AlbumGridAdapter
 * can rebind a reused row without finding them again.
 */
package cn.com.obdarix.tx.activity.group;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumViewHolder {
    ImageView imageView;
    ImageView checkView;
    TextView titleView;
    final AlbumGridAdapter adapter;

    AlbumViewHolder(AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }
}
