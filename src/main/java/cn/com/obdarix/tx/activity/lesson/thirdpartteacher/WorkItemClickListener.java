/*
 * Item click handler for TeacherWorkListPanel's list. It opens TXTeacherWorkDetailActivity for the
 * tapped homework.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.TXTeacherWorkListBean;

final class WorkItemClickListener implements AdapterView.OnItemClickListener {
    final TeacherWorkListPanel panel;

    WorkItemClickListener(TeacherWorkListPanel teacherWorkListPanel) {
        panel = teacherWorkListPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {
        Intent intent = new Intent(
                panel.activity,
                TXTeacherWorkDetailActivity.class);
        // The item comes from the panel's current adapter by position. Step id and title go under
        // "stepId" and "title", the keys TXTeacherWorkDetailActivity reads in onCreate.
        intent.putExtra("stepId", ((TXTeacherWorkListBean) panel.adapter.getItem(position)).getStepid());
        intent.putExtra("title", ((TXTeacherWorkListBean) panel.adapter.getItem(position)).getTitle());
        panel.activity.startActivity(intent);

    }
}
