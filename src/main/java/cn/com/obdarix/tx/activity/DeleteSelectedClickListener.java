package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;

final class DeleteSelectedClickListener implements View.OnClickListener {
    final TXMainActivity activity;
    
    DeleteSelectedClickListener(TXMainActivity paramTXMainActivity) {
        this.activity = paramTXMainActivity;
    }

    @Override
    public final void onClick(View paramView) {
        String str1 = "id_cancel_class";
        // Recorded before the empty check, so every tap counts.
        CommonUiUtils.recordStatEvent(this.activity, str1,
                "home");
        if ((this.activity.teacherFragment.lessons == null)
                || (this.activity.teacherFragment.lessons.isEmpty()))
            return;
        // Comma-separated "lessonId:flag" entries for the selected lessons
        String str2 = "";
        for (int i = 0; i < this.activity.teacherFragment.lessons.size(); i++) {
            if (this.activity.teacherFragment.lessons.get(i).isSelect) {
                // A comma goes before every entry but the first, e.g. "12:0,15:0".
                String str3 = str2.length() > 0 ? str2 + "," : str2;
                // The flag is always "0" because only selected lessons reach this line.
                str2 = str3
                        + this.activity.teacherFragment.lessons.get(i).jLessonID
                        + ":"
                        + (this.activity.teacherFragment.lessons.get(i).isSelect ? "0"
                                : "1");
            }
        }
        // No request when nothing is selected.
        if (str2.length() > 0)
            LessonUtils.requestCourseList(str2,
            		new DeleteResultHandler(this));
    }
}
