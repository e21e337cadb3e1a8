/*
 * Binds a contribution ranking list from RankListIndexBean items, reusing rows through a
 * RankViewHolder kept in each row's tag. Each bind loads the avatar from item.face, fills in name,
 * grade and credit, and picks a gender icon. The position decides the rank display: the first
 * three rows show a badge image, and the rest show a one-based number. The list reference given to
 * the constructor is stored as it is, so it must not be null.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.RankListIndexBean;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class RankListAdapter extends BaseAdapter {
    private ArrayList<RankListIndexBean> items;
    ClassContributonActivity activity;

    public RankListAdapter(ClassContributonActivity activity, ArrayList<RankListIndexBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Reads the stored list with no null check.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup group) {
        RankViewHolder holder;
        if (row == null) {
            holder = new RankViewHolder(this);
            // Inflated without a parent; the row then keeps its holder in its tag for later reuse.
            row = LayoutInflater.from(activity).inflate(R.layout.item_contributionrank, null);
            holder.rankBadgeView = (ImageView) row.findViewById(R.id.iv_rank_icon);
            holder.avatarView = (CircleImageView) row.findViewById(R.id.civ_contributionrank);
            holder.gradeView = (TextView) row.findViewById(R.id.tv_grade_contributionrank);
            holder.nameView = (TextView) row.findViewById(R.id.tv_name_contributionrank);
            holder.creditView = (TextView) row.findViewById(R.id.tv_credit_contributionrank);
            holder.genderView = (ImageView) row.findViewById(R.id.iv_gender_contributionrank);
            holder.rankView = (TextView) row.findViewById(R.id.tv_rank_index);
            row.setTag(holder);
        } else {
            holder = (RankViewHolder) row.getTag();
        }
        RankListIndexBean item = items.get(position);
        ImageLoader.getInstance().displayImage(item.face, holder.avatarView, AppConfig.imageOptions);
        CommonUiUtils.loadPreviewImageWithOptions(activity, holder.avatarView, items.get(position).face, AppConfig.imageOptions);
        holder.nameView.setText(item.name);
        holder.gradeView.setText(item.currentGrade);
        holder.creditView.setText(item.conCredit);

        // English and Chinese values are both accepted; any other value, null included, gets the
        // no-gender icon.
        if ("female".equals(item.gender) || "女".equals(item.gender)) {
            holder.genderView.setImageResource(R.drawable.icon_class_female);
        } else {
            if ("male".equals(item.gender) || "男".equals(item.gender)) {
                holder.genderView.setImageResource(R.drawable.icon_class_male);
            } else {
                holder.genderView.setImageResource(R.drawable.icon_class_nongender);
            }
        }

        // Every branch sets both the number and the badge visibility, because a reused row may
        // still show the other one.
        switch (position) {
            case 0:
                holder.rankView.setVisibility(View.GONE);
                holder.rankBadgeView.setVisibility(View.VISIBLE);
                // Position 0 gets the gold badge and position 1 gets the silver badge.
                holder.rankBadgeView.setImageResource(R.drawable.icon_badage_gold);
                break;

            case 1:
                holder.rankView.setVisibility(View.GONE);
                holder.rankBadgeView.setVisibility(View.VISIBLE);
                holder.rankBadgeView.setImageResource(R.drawable.icon_badage_silver);
                break;

            case 2:
                holder.rankView.setVisibility(View.GONE);
                holder.rankBadgeView.setVisibility(View.VISIBLE);
                // Position 2 gets the third badge image.
                holder.rankBadgeView.setImageResource(R.drawable.icon_badage_cu);
                break;

            default:
                holder.rankView.setVisibility(View.VISIBLE);
                holder.rankBadgeView.setVisibility(View.GONE);
                // Ranks are one-based, so position 3 shows "4".
                holder.rankView.setText((position + 1) + "");
                break;
        }
        return row;
    }
}
