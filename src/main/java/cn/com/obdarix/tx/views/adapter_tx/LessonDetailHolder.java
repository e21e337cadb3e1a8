/*
 * Holds the icon and title views of one lesson-category row for LessonDetailAdapter to reuse.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class LessonDetailHolder {
	ImageView iconImage;
	TextView titleText;
	
	private View itemView;
	final LessonDetailAdapter adapter;

	public LessonDetailHolder(LessonDetailAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}
	
	/**
	 * Must run before the adapter reads iconImage or titleText, which are null until then.
	 */
	public void initViews() {
		iconImage = (ImageView) itemView.findViewById(R.id.jcfw_lesson_ico);
		titleText = (TextView) itemView.findViewById(R.id.jcfw_lesson_name);
		
	}

}
