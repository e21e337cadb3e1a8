/*
 * Caches the image and title views of one medal item so MedalAdapter.getView can rebind reused
 * views without searching the layout.
 */
package cn.com.obdarix.tx.activity.group;

import android.widget.ImageView;
import android.widget.TextView;

final class MedalViewHolder {
    ImageView image;
    TextView title;
    final MedalAdapter adapter;
    MedalViewHolder(MedalAdapter adapter) {
        this.adapter = adapter;
    }
}
