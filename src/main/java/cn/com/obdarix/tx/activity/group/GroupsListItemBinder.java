/*
 * Called through OnItemClickListener with a row view and its position, it sets the joined badge on
 * that row from activity.interests. The badge is shown when joined is 1 and hidden otherwise, so a
 * reused row that showed the badge before loses it.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;

final class GroupsListItemBinder implements OnItemClickListener {
    final GroupsListActivity activity;

    GroupsListItemBinder(GroupsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View convertView, int position) {
        convertView.findViewById( R.id.cover_layout );
        if ( activity.interests.get(position).joined == 1 ) {  //已加入
            (convertView.findViewById( R.id.grouplist_joined_icon )).setVisibility(View.VISIBLE);
        } else {
            (convertView.findViewById( R.id.grouplist_joined_icon )).setVisibility(View.GONE);
        }
    }
}
