/*
 * Caches the child views of one lesson row, so LessonListAdapter looks them up once per inflated
 * row. The constructor stores the holder as the row view's tag, which is how the adapter recovers
 * it when the row is recycled. Any other code that sets a tag on the row view would break that
 * lookup.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class LessonViewHolder {
    final LessonListAdapter adapter;
    ImageView coverImage;
    ImageView eeBadge;
    ImageView typeIcon;
    TextView titleView;
    TextView descView;
    TextView countView;
    CheckBox checkBox;
    
    LessonViewHolder(LessonListAdapter adapter, View view) {
        this.adapter = adapter;
        coverImage = (ImageView) view.findViewById(R.id.my_lesson_pic);
        eeBadge = (ImageView) view.findViewById(R.id.has_ee);
        typeIcon = (ImageView) view.findViewById(R.id.lesson_type_icon);
        titleView = (TextView) view.findViewById(R.id.my_lesson_title);
        descView = (TextView) view.findViewById(R.id.my_lesson_item_desc);
        countView = (TextView) view.findViewById(R.id.my_lesson_count);
        checkBox = (CheckBox) view.findViewById(R.id.my_lesson_checkbox);
        view.setTag(this);
    }
}
