/*
 * Looks up the avatar, the status icon and three text views of one message row once. It then
 * attaches itself as the row view's tag, so the same holder can be fetched back with getTag when
 * the view is recycled.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class CourseItemHolder {
    final MessageListAdapter owner;
    ImageView avatarView;
    ImageView statusIcon;
    TextView titleView;
    TextView subtitleView;
    TextView detailView;

    CourseItemHolder(MessageListAdapter owner, View convertView) {
        this.owner = owner;
        avatarView = (ImageView) convertView.findViewById(R.id.message_indian_cem_face_imageView);
        statusIcon = (ImageView) convertView.findViewById(R.id.TX_MessageCenter_IndianCem_StatusImageView);
        titleView = (TextView) convertView.findViewById(R.id.message_indian_cem_title_textView);
        subtitleView = (TextView) convertView.findViewById(R.id.message_indian_cem_delrows_textView);
        detailView = (TextView) convertView.findViewById(R.id.message_indian_cem_content_textView);
        convertView.setTag(this);
    }
}
