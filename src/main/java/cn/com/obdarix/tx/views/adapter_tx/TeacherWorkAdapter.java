/*
 * Lists teacher homework items from a list supplied to the constructor. Each row shows a 1-based
 * index, title, state, score and deadline through a WorkHolder that the row stores as its tag and
 * reuses.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXTeacherWorkListBean;

import java.util.List;

public final class TeacherWorkAdapter extends BaseAdapter {
    Context context;
    List<TXTeacherWorkListBean> works;

    public TeacherWorkAdapter(Context context, List<TXTeacherWorkListBean> works) {
        this.context = context;
        // The list is kept as given, so changes to it appear after the list view is notified.
        this.works = works;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    @Override
    public Object getItem(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_teacher_work_item, null);
            holder = new WorkHolder(this, convertView);
        } else {
            holder = (WorkHolder) convertView.getTag();
        }

        TXTeacherWorkListBean work = works.get(position);
        // Position 0 shows "1". Appending "" makes the value a String, so setText does not treat
        // it as a resource id.
        holder.indexView.setText((position + 1) + "");
        holder.titleView.setText(work.getTitle());
        holder.stateView.setText(work.getHomeworkstate());
        holder.scoreView.setText(work.getHomeworkscore());
        holder.deadlineView.setText(work.getEndtime());

        return convertView;
    }
}
