/*
 * Click listener that only closes the helper's popup through EditUserInfoHelper.closePopup and
 * saves nothing.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final EditUserInfoHelper helper;

    ConfirmClickListener(EditUserInfoHelper editUserInfoHelper) {
        helper = editUserInfoHelper;
    }

    @Override
    public final void onClick(View v) {
        EditUserInfoHelper.closePopup(helper);
    }
}
