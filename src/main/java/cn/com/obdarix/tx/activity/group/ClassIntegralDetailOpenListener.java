/*
 * Opens the class points detail screen from the points explanation screen when the view is tapped.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class ClassIntegralDetailOpenListener implements View.OnClickListener {

    final ClassIntegralExplainActivity activity;

    ClassIntegralDetailOpenListener(ClassIntegralExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ClassIntegralDetailActivity.class));
    }
}
