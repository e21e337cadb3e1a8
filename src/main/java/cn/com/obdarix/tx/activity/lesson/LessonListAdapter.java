/*
 * Supplies lesson-list rows straight from the activity's lessons list, so changes there appear
 * after notifyDataSetChanged. Each row shows the name, student count, a description, an exercise
 * badge, a cover image and a type icon. In edit mode it also shows a checkbox wired to one shared
 * LessonCheckBoxListener. Row views are recycled through LessonViewHolder, which stores itself as
 * the view's tag.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

final class LessonListAdapter extends BaseAdapter {
    /**
     * Controls whether row checkboxes are shown; LessonLongClickListener also reads it.
     */
    public boolean editMode;
    final MyLessonListActivity activity;
    /**
     * One listener serves every checkbox; it finds the lesson through the checkbox tag.
     */
    View.OnClickListener checkListener;
    
    LessonListAdapter(MyLessonListActivity activity) {
        this.activity = activity;
        checkListener = new LessonCheckBoxListener(this);
    }

    @Override
    public int getCount() {
        return activity.lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonViewHolder holder;
        // A new row inflates the layout and builds a holder; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.my_lesson_item, null);

            holder = new LessonViewHolder(this, convertView);
        } else {
            holder = (LessonViewHolder) convertView.getTag();
        }

        TXLessonInfo info = activity.lessons.get(position);

        holder.titleView.setText("" + info.jLessonName);

        holder.countView.setText("" + info.jStudentNum);

        // Description precedence: the activity message, then the resource message, then for lesson
        // type 1 a course-type line with credits, otherwise the public description.
        String discriptionStr = "";
        if (info.jActivityMsg != null && info.jActivityMsg.length() > 0) {
            discriptionStr = info.jActivityMsg;
        } else if (info.jResMsg != null && info.jResMsg.length() > 0) {
            discriptionStr = info.jResMsg;
        } else if (info.jLessonType == 1) {
            // Course types 1 and 2 get a labelled credit line; any other course type leaves the
            // description empty.
            switch (info.jCourseType) {
                case 1:
                    discriptionStr = "电大统设课，学分："+info.jCredit;
                    break;
                case 2:
                    discriptionStr = "电大非统设课，学分："+info.jCredit;
                    break;
                default:
                    break;
            }
        } else {
            discriptionStr = info.jPublicDesc;
        }

        holder.descView.setText(discriptionStr);

        if (info.jHasEE) {
            holder.eeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.eeBadge.setVisibility(View.GONE);
        }

        // A null or empty icon URL shows the default cover; otherwise ImageLoader loads the URL
        // into the view.
        if (info.jLessonIconUrl != null && info.jLessonIconUrl.length() > 0) {
            ImageLoader.getInstance().displayImage(info.jLessonIconUrl,
                    holder.coverImage);
        } else {
            holder.coverImage
                    .setImageResource(R.drawable.lesson_icon_default);
        }

        // Types 2 and 3 share one icon; every other type, including 1, gets the other icon.
        if (info.jLessonType == 2 || info.jLessonType == 3) {
            holder.typeIcon.setImageResource(R.drawable.type_common);
        } else {
            holder.typeIcon.setImageResource(R.drawable.type_online);
        }

        // The tick comes from isSelect on every bind, so a recycled row never keeps another
        // lesson's state.
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(info.isSelect);
            holder.checkBox.setTag(info);
            holder.checkBox.setOnClickListener(checkListener);
        } else {
            // Outside edit mode the box is only hidden; the tag and listener from earlier binds
            // stay attached.
            holder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }
}
