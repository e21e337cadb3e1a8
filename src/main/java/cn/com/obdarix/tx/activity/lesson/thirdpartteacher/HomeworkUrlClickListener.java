/*
 * Click handler for the homework detail screen's action button. It opens the web task activity at
 * the homework URL of the detail bean that was current when the listener was built.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.TXTeacherWorkDetailBean;

final class HomeworkUrlClickListener implements View.OnClickListener {
    final TXTeacherWorkDetailActivity activity;
    final TXTeacherWorkDetailBean bean;

    HomeworkUrlClickListener(
            TXTeacherWorkDetailActivity TXTeacherWorkDetailActivity,
            TXTeacherWorkDetailBean bean) {
        activity = TXTeacherWorkDetailActivity;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(
                activity,
                TXMoreTaskWebActivity.class);
        // The URL travels under "params1", the same key TXTeacherTwoListActivity uses to hand html
        // resource URLs to TXMoreTaskWebActivity.
        intent.putExtra("params1", bean
                .getHomework().getHomeworkUrl());
        activity.startActivity(intent);
    }
}
