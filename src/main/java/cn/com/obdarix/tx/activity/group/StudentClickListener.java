package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.bean.group.Student;
import cn.com.obdarix.tx.utils.ClassRequests;

/**
 * Requests an invite for the student tied to the clicked view and passes the reply to an
 * InviteShareHandler built from this listener and that student.
 */
final class StudentClickListener implements View.OnClickListener {
    final ClassDetailActivity activity;

    StudentClickListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's tag must hold a Student; any other object makes the cast throw.
        Student student = (Student) view.getTag();
        ClassRequests.inviteByCode(new InviteShareHandler(this, student), student.sId);
    }
}
