/*
 * Per-row item callback that shows or hides a row's unread badge, based on the newCount of the
 * GroupIndex at the same position in owner.boardList.
 */
package cn.com.obdarix.tx.fragment;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.GroupIndex;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;

final class GroupUnreadBinder implements OnItemClickListener {
    final GroupFragment owner;

    GroupUnreadBinder(GroupFragment groupFragment) {
        owner = groupFragment;
    }

    @Override
    public final void onItemClick(View convertView, int position) {
        final TextView unread = (TextView) convertView.findViewById(R.id.group_list_new);
        if (((GroupIndex) owner.boardList.get(position)).newCount > 0)
        {
            unread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: newCount 150 shows "99+", while 7 shows "7".
            unread.setText(((GroupIndex) owner.boardList.get(position)).newCount > 99 ? "99+" : ((GroupIndex) owner.boardList.get(position)).newCount + "");
        } else {
            // Visibility is set on every call, one way or the other, so a reused row never keeps a
            // badge from an earlier position.
            unread.setVisibility(View.GONE);
        }
    }

}
