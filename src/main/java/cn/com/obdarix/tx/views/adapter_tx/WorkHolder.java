/*
 * Caches the five text views of a homework row and registers itself as the row's tag;
 * TeacherWorkAdapter.getView relies on that tag when reusing the row.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class WorkHolder {
    public TextView indexView;
    public TextView titleView;
    public TextView stateView;
    public TextView scoreView;
    public TextView deadlineView;

    final TeacherWorkAdapter adapter;

    WorkHolder(TeacherWorkAdapter adapter, View convertView) {
        this.adapter = adapter;
        indexView = (TextView) convertView.findViewById(R.id.tv_teacher_work_index);
        titleView = (TextView) convertView.findViewById(R.id.tv_teacher_work_title);
        stateView = (TextView) convertView.findViewById(R.id.tv_teacher_work_state);
        scoreView = (TextView) convertView.findViewById(R.id.tv_teacher_work_score);
        deadlineView = (TextView) convertView.findViewById(R.id.tv_teacher_work_deadline);
        // Without this tag, the adapter's reuse branch would get no holder back.
        convertView.setTag(this);
    }
}
