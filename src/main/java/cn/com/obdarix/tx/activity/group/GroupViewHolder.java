package cn.com.obdarix.tx.activity.group;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image, check, title and count views of one AlbumBucketAdapter row, along with the
 * adapter that made it.
 */
final class GroupViewHolder {
    ImageView imageView;
    ImageView checkView;
    TextView titleView;
    TextView countView;
    final AlbumBucketAdapter owner;

    GroupViewHolder(AlbumBucketAdapter owner) {
        this.owner = owner;
    }
}
