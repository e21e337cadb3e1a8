/*
 * Caches the toggle, title, count and arrow views of a course tree row for CourseTreeAdapter. The
 * constructor only stores the root view, and initViews performs the lookups, so the view fields
 * stay null until it has run. The adapter calls initViews right after construction and then stores
 * the holder as the row tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class ExpandableItemHolder {
    final CourseTreeAdapter owner;
    TextView titleView;
    TextView countView;
    ImageView toggleView;
    ImageView arrowView;

    View rootView;

    public ExpandableItemHolder(CourseTreeAdapter owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
    }

    /*
    * init view with id
    * */
    public void initViews() {
        // findViewById searches the stored root, so the same lookups serve both the group and
        // child layouts.
        toggleView = (ImageView) rootView.findViewById(R.id.course_toggle);
        titleView = (TextView) rootView.findViewById(R.id.course_title);
        countView = (TextView) rootView.findViewById(R.id.course_count);
        arrowView = (ImageView) rootView.findViewById(R.id.course_arrow);
    }
}
