/*
 * Lists a teacher's lessons. Each row shows a type icon, the course name, and a line with learned
 * minutes and highest learning minutes. A best icon appears when learned time is at least the
 * highest. Rows are reused through the LessonHolder that each new row stores as its tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXTeacherLessonListItemDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师课程列表
 */
public final class TeacherLessonAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty, so getCount returns 0 before setLessons is called.
     */
    List<TXTeacherLessonListItemDataBean> lessons = new ArrayList<>();

    public TeacherLessonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list without copying or notifying the list view.
     */
    public void setLessons(List<TXTeacherLessonListItemDataBean> lessons) {
        this.lessons = lessons;
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonHolder holder;
        if (convertView == null) {
            // The LessonHolder constructor looks up the views and sets itself as the tag that the
            // else branch reads.
            convertView = View.inflate(context, R.layout.list_teacher_lesson_item, null);
            holder = new LessonHolder(this, convertView);
        } else {
            holder = (LessonHolder) convertView.getTag();
        }

        // Only an exact match of "必修课" selects the required icon; any other type gets the public
        // icon.
        if (lessons.get(position).getCourseType().equals("必修课")) {
            holder.typeIcon.setImageResource(R.drawable.lesson_required);
        } else {
            holder.typeIcon.setImageResource(R.drawable.lesson_public);
        }
        holder.nameView.setText(lessons.get(position).getCourseName());
        // With 30 learned and 45 highest, the text is "已学30分钟  最高学时:45分钟".
        holder.learnedView.setText("已学" + lessons.get(position).getLearnedTime_I() + "分钟  " +
                "最高学时:" + lessons.get(position).getHighestLearnTime_I() + "分钟");

        // With 45 and 45 the best icon shows; with 30 and 45 it is hidden. Both branches set
        // visibility, so recycled rows do not keep a stale state.
        if (lessons.get(position).getLearnedTime_I() < lessons.get(position).getHighestLearnTime_I()) {
            holder.bestIcon.setVisibility(View.GONE);
        } else {
            holder.bestIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
