package cn.com.obdarix.tx.activity.group;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.views.CircleImageView;

/**
 * Keeps the avatar, grade, name, rank number, credit, gender and badge views of one ranking row so
 * that RankListAdapter can rebind a reused row without finding them again.
 */
final class RankViewHolder {
    CircleImageView avatarView;
    TextView gradeView;
    TextView nameView;
    TextView rankView;
    TextView creditView;
    ImageView genderView;
    ImageView rankBadgeView;
    final RankListAdapter adapter;

    RankViewHolder(RankListAdapter adapter) {
        this.adapter = adapter;
    }
}
