/*
 * Closes the points explanation screen when the bound view is tapped.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class ClassIntegralExplainCloseListener implements View.OnClickListener {

    final ClassIntegralExplainActivity activity;

    ClassIntegralExplainCloseListener(ClassIntegralExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
