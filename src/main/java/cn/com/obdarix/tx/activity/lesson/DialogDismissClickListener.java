/*
 * A view click listener that only dismisses the dialog it was given; the click does not use the
 * activity reference it holds.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    final OBLHomeWorkDoActivity activity;
    
    final Dialog dialog;
    
    DialogDismissClickListener(OBLHomeWorkDoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
