package cn.com.obdarix.tx.activity.group;

import android.view.View;

/**
 * Closes ClassDetailActivity when the view this listener is attached to is clicked; nothing else
 * happens.
 */
final class FinishClickListener implements View.OnClickListener {
    final ClassDetailActivity activity;

    FinishClickListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
