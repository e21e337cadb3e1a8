/*
 * Inflates a homework list view for TXTeacherItemActivity. showWorks binds the list or shows an
 * empty view, and WorkItemClickListener opens a homework's details from the adapter set here.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.bean.TXTeacherWorkListBean;
import cn.com.obdarix.tx.views.adapter_tx.TeacherWorkAdapter;

import java.util.List;
import cn.com.obdarix.tx.R;

public final class TeacherWorkListPanel {
    TXTeacherItemActivity activity;
    private View view;

    private ListView listView;
    private LinearLayout emptyView;
    /**
     * Stays null until showWorks receives a non-empty list; WorkItemClickListener reads items from
     * it.
     */
    TeacherWorkAdapter adapter;

    public TeacherWorkListPanel(TXTeacherItemActivity activity) {
        this.activity = activity;
        this.view = this.activity.getLayoutInflater().inflate(R.layout.tx_teacher_homework_handle_layout, null);
        listView = (ListView)view.findViewById(R.id.list_view_0451);
        emptyView = (LinearLayout)view.findViewById(R.id.empty_view_0071);

        // The click listener holds this panel and reads the adapter at click time, so it sees
        // whichever adapter was installed last.
        listView.setOnItemClickListener(new WorkItemClickListener(this));
    }

    public final View getView() {
        return this.view;
    }

    /**
     * A non-empty list gets a fresh adapter each call.
     */
    public final void showWorks(List<TXTeacherWorkListBean> list) {
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter = new TeacherWorkAdapter(activity, list);
            listView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
