/*
 * Holds a lesson row's root view and child views for LessonAdapter2. The constructor stores only
 * the root; the adapter's getView fills the fields and stores the holder as the row tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LessonViewHolder2 {
    View rootView;
    ImageView selectIcon;
    TextView nameView;
    TextView countView;
    TextView detailView;
    ImageView eeIcon;
    ImageView iconView;

    final LessonAdapter2 adapter;


    public LessonViewHolder2(LessonAdapter2 adapter, View rootView) {
        this.adapter = adapter;
        this.rootView = rootView;
    }
}
