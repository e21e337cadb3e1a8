/*
 * Lists TXLessonInfo courses, each with a select toggle. getView binds the name, a student count
 * with the number enlarged and coloured, a detail text or placeholder, an icon and an EE badge,
 * and tags the select icon with the row position. toggleSelection flips jSelected and sets
 * mIsChanged on the item. Taps on the select icon go to the listener given to the constructor or,
 * if there is none, to a new LessonSelectListener on each bind. The list is the caller's own, and
 * getLessons returns the same list.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.HighlightClickableSpan;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class LessonAdapter2 extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater;
    ArrayList<TXLessonInfo> lessons;
    /**
     * A single span instance is applied to every row's SpannableString.
     */
    AbsoluteSizeSpan sizeSpan;
    HighlightClickableSpan colorSpan;

    private View.OnClickListener clickListener;

    public LessonAdapter2(Activity context, View.OnClickListener clickListenr) {
        activity = context;
        inflater = LayoutInflater.from(activity);
        // 16 with dip set to true means 16 density-independent pixels.
        sizeSpan = new AbsoluteSizeSpan(16, true);
        colorSpan = new HighlightClickableSpan();
        // An ARGB colour with full alpha, used for the student-count number.
        colorSpan.color = 0xFFFF6525;
        this.clickListener = clickListenr;
    }

    /**
     * Leaves clickListener null, so getView falls back to LessonSelectListener.
     */
    public LessonAdapter2(Activity context) {
        activity = context;
        inflater = LayoutInflater.from(activity);
        sizeSpan = new AbsoluteSizeSpan(16, true);
        colorSpan = new HighlightClickableSpan();
        colorSpan.color = 0xFFFF6525;
    }

    /**
     * Returns the live list, so callers see the toggled jSelected and mIsChanged flags.
     */
    public ArrayList<TXLessonInfo> getLessons() {
        return lessons;
    }

    /**
     * Changes only the model; the caller must update the icon or rebind, as LessonSelectListener
     * does by setting the image directly.
     */
    public void toggleSelection(int position) {
        lessons.get(position).jSelected = !lessons.get(position).jSelected;
        lessons.get(position).mIsChanged = true;
    }

    public void setLessons(ArrayList<TXLessonInfo> lessons) {
        this.lessons = lessons;
    }

    @Override
    public int getCount() {
        // Null-safe before setLessons is called.
        return lessons != null ? lessons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lessons.size() > 0 ? lessons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonViewHolder2 holder;
        // The lookups run once per inflated row; recycled rows get the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_course_item2, null);
            holder = new LessonViewHolder2(this, convertView);
            holder.selectIcon = (ImageView) holder.rootView
                    .findViewById(R.id.course_select);
            holder.iconView = (ImageView) holder.rootView
                    .findViewById(R.id.course_icon);
            holder.nameView = (TextView) holder.rootView
                    .findViewById(R.id.course_name);
            holder.countView = (TextView) holder.rootView
                    .findViewById(R.id.course_student_count);
            holder.detailView = (TextView) holder.rootView
                    .findViewById(R.id.course_detail);
            holder.eeIcon = (ImageView) holder.rootView
                    .findViewById(R.id.course_ee_icon);
            convertView.setTag(holder);
        } else {
            holder = (LessonViewHolder2) convertView.getTag();
        }

        holder.nameView.setText(lessons.get(position).jLessonName);
        // For 25 students the text is "25人选课", and both spans cover characters 0 to 2, the "25".
        String countStr = lessons.get(position).jStudentNum + "";
        SpannableString text = new SpannableString(countStr + "人选课");
        text.setSpan(sizeSpan, 0, countStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(colorSpan, 0, countStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.countView.setText(text);
        // An empty detail shows the placeholder "暂无介绍"; detail must not be null.
        holder.detailView.setText(lessons.get(position).detail.isEmpty() ? "暂无介绍"
                : lessons.get(position).detail);
        ImageLoader.getInstance().displayImage(
                lessons.get(position).jLessonIconUrl + "",
                holder.iconView, AppConfig.thumbnailOptions);

        if (lessons.get(position).jSelected) {
            holder.selectIcon.setImageResource(R.drawable.course_selected);
        } else {
            holder.selectIcon.setImageResource(R.drawable.course_unselected);
        }
        boolean showEE = lessons.get(position).jHasEE;
        // temp is 1 when jHasEE is true and 2 otherwise, which maps to VISIBLE and GONE.
        int temp = showEE ? 1 : 2;
        if (temp == 1) {
            holder.eeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.eeIcon.setVisibility(View.GONE);
        }

        // LessonSelectListener reads this Integer tag to find the row.
        holder.selectIcon.setTag(Integer.valueOf(position));
        if (clickListener != null) {
            holder.selectIcon.setOnClickListener(clickListener);
        } else {
            holder.selectIcon.setOnClickListener(new LessonSelectListener(
                    this));
        }

        return convertView;
    }
}
