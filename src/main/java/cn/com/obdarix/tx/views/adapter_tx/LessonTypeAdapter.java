/*
 * Shows lesson types as padded text rows, inflating a new TextView on each call and attaching its
 * Type object as the view's tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.LessonDetail.Type;

import java.util.List;

public final class LessonTypeAdapter extends BaseAdapter {
	Context context;
	List<Type> lessonTypes;

	public LessonTypeAdapter(Context context, List<Type> lessonTypes) {
		this.context = context;
		this.lessonTypes = lessonTypes;
	}

	public int getCount() {
		return lessonTypes.size();
	}

	public Object getItem(int position) {
		return lessonTypes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView)View.inflate(context, R.layout.item_lesson_type, null);
		Type type = lessonTypes.get(position);
		textView.setText(type.getName());
		// The tag lets a click handler read the Type back from the clicked view without looking up
		// the position.
		textView.setTag(type);
		// setPadding takes raw pixels, so 20 is not scaled for screen density.
		textView.setPadding(20, 20, 20, 20);
		return textView;
	}
}
