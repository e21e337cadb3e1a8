/*
 * Holds the three views of one review book row so that the adapter can keep them on the row's tag.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.widget.ImageView;
import android.widget.TextView;

public final class ReviewBookViewHolder {
	
	final TXSubjectReviewBookActivity activity;
	
	TextView name;
	TextView count;
	ImageView icon;

	public ReviewBookViewHolder(TXSubjectReviewBookActivity activity) {
		this.activity = activity;
	}
}
