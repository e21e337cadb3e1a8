/*
 * Holds the name, comment and avatar views of one comment row so ElectCommentAdapter can refill
 * recycled rows.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class ElectCommentHolder {
	TextView nameText;
	TextView commentText;
	ImageView avatarImage;

	private View itemView;
	final ElectCommentAdapter adapter;

	public ElectCommentHolder(ElectCommentAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	/**
	 * Call this after construction and before the adapter reads any field, since all three stay
	 * null until then.
	 */
	public void initViews() {
		nameText = (TextView) itemView.findViewById(R.id.elective_comment_name);
		commentText = (TextView) itemView.findViewById(R.id.elective_comment_content);
		avatarImage = (ImageView) itemView.findViewById(R.id.viewmaker_item_img);
	}
}
