/*
 * Closes the exam score screen by finishing MyExamActiviity when the attached view is clicked.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class MyExamCloseClickListener implements View.OnClickListener {

    private final MyExamActiviity activity;

    MyExamCloseClickListener(MyExamActiviity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
