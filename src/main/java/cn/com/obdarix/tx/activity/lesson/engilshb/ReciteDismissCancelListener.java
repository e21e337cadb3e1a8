/*
 * Dismisses the recite activity's popup window, then calls shareContent on the activity.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;

final class ReciteDismissCancelListener implements View.OnClickListener {
    final TxEngBReciteActivity activity;

    ReciteDismissCancelListener(TxEngBReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.shareContent();
    }
}
