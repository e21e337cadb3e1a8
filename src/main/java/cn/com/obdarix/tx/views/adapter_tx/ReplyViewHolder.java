/*
 * Looks up every view of one reply row, sets the content's left padding and wires the reply button
 * to the adapter's shared listener, then stores itself as the row's tag. This runs once per
 * inflated view, so ReplyAdapter3.getView only has to refresh the button's tag when a row is
 * rebound.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.FileUtils;

public final class ReplyViewHolder {
	ReplyAdapter3 adapter;
	ImageView avatar;
	ImageView genderIcon;
	ImageView levelIcon;
	ImageView vTypeIcon;
	TextView nameText;
	TextView contentText;
	TextView timeText;
	TextView infoText;

	LinearLayout commentsLayout;
	TextView expandText;
	
	ImageView replyButton;
	
	public ReplyViewHolder(ReplyAdapter3 adapter, View v) {
		super();
		this.adapter = adapter;
		avatar = (ImageView) v.findViewById(R.id.replyUserIcon);
		genderIcon = (ImageView) v.findViewById(R.id.replyGenderIcon);
		levelIcon = (ImageView) v.findViewById(R.id.replyUselevel);
		vTypeIcon= (ImageView) v.findViewById(R.id.replyGroupVIc);
		nameText = (TextView) v.findViewById(R.id.replyUsername);
		contentText = (TextView) v.findViewById(R.id.replyContent1);
		// The padding is computed from adapter.context, which ReplyAdapter3 sets in its
		// constructor before any holder is built.
		contentText.setPadding(FileUtils.dip2px(adapter.context, 50.0f), 0, 0, 0);
		timeText = (TextView) v.findViewById(R.id.replyQtime);
		infoText = (TextView) v.findViewById(R.id.replyAdditional);

		commentsLayout = (LinearLayout) v.findViewById(R.id.commentsLayout);
		expandText = (TextView) v.findViewById(R.id.expandText);
	
		replyButton = (ImageView) v.findViewById(R.id.btnReply);
		replyButton.setVisibility(View.VISIBLE);
		replyButton.setOnClickListener(adapter.replyClickListener);
		
		v.setTag(this);
	} 
}
