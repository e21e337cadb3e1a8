/*
 * Caches the five row views that ClassNumberAdapter.getView looks up once, so reused rows are
 * bound without searching the layout again.
 */
package cn.com.obdarix.tx.activity.group;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.views.CircleImageView;

final class ClassNumberViewHolder {
    CircleImageView avatar;
    TextView nameView;
    TextView gradeView;
    TextView  inviteButton;
    ImageView genderIcon;
    final ClassNumberAdapter adapter;
    ClassNumberViewHolder(ClassNumberAdapter adapter) {
        this.adapter = adapter;
    }
}
