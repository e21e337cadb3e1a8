/*
 * Opens the class task web screen from the points explanation screen.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class ClassTaskWebOpenListener implements View.OnClickListener {

    final ClassIntegralExplainActivity activity;

    ClassTaskWebOpenListener(ClassIntegralExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ClassTaskWebActivity.class);
        activity.startActivity(intent);
    }
}
