/*
 * View click listener that keeps a reference to the ConfirmDialog given to its constructor and is
 * called with the clicked view.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class ConfirmDialogClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    ConfirmDialogClickListener( ConfirmDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {

        v.getId();

    }
}
