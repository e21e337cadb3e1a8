/*
 * Caches the type icon, name, learned-time text and best icon of a teacher lesson row. It also
 * registers itself as the row's tag, which TeacherLessonAdapter.getView reads back when the row is
 * recycled.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class LessonHolder {
    public ImageView typeIcon;
    public TextView nameView;
    public TextView learnedView;
    public ImageView bestIcon;

    final TeacherLessonAdapter adapter;


    LessonHolder(TeacherLessonAdapter adapter, View convertView) {
        this.adapter = adapter;
        typeIcon = (ImageView) convertView.findViewById(R.id.tv_le_type_icon);
        nameView = (TextView) convertView.findViewById(R.id.tv_teacher_lesson_name);
        learnedView = (TextView) convertView.findViewById(R.id.tv_teacher_lesson_learned);
        bestIcon = (ImageView) convertView.findViewById(R.id.tv_teacher_highest_icon);
        // The adapter's reuse branch depends on this tag.
        convertView.setTag(this);
    }
}
